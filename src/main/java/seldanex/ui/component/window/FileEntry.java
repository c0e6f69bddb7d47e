/*
 * Holds one listed file-system entry: its path, name and permission string, with the entry type
 * worked out once, at construction, from the first character of that string. A link target is kept
 * only for link entries. Whether a link points at a directory is set afterwards through its
 * setter.
 */
package seldanex.ui.component.window;

public class FileEntry  {

	String name;
	String path;
	String attr;
	public static int TYPE_FILE = 1;
	public static int TYPE_DIRECTORY = 2;
	public static int TYPE_LINK = 3;
	public static int TYPE_SOCKET = 4;
	public static int TYPE_CHAR_DEVICE = 5;
	public static int TYPE_BLOCK_DEVICE = 6;
	/**
	 * Stays 0 when the first character matches none of the listed letters, for example "p".
	 */
	int type = 0;
	boolean isDirectory = false;
	boolean isLink = false;
	boolean linkDir = false;
	String linkDst;
	FileEntry(String path, String name, String attr) {
		this(path, name, attr, null);
	}
	FileEntry(String path, String name, String attr, String linkDst) {
		this.path = path;
		this.name = name;
		this.attr = attr;
		int index = path.lastIndexOf("/");
		if(index > -1) {
			name = path.substring(index);
		}
		// The first character of the permission string gives the entry type
		if(attr.startsWith("d")) {
			type = TYPE_DIRECTORY;
			isDirectory = true;
		} else if(attr.startsWith("l")) {
			type = TYPE_LINK;
			isLink = true;
			// A destination passed for any other entry type is dropped, so linkDst stays null.
			this.linkDst = linkDst;
		} else if(attr.startsWith("-")) {
			type = TYPE_FILE;
		} else if(attr.startsWith("s")) {
			type = TYPE_SOCKET;
		} else if(attr.startsWith("c")) {
			type = TYPE_CHAR_DEVICE;
		} else if(attr.startsWith("b")) {
			type = TYPE_BLOCK_DEVICE;
		}
	}
	public String getName() {
		return name;
	}
	public String getPath() {
		return path;
	}
	public String getAttr() {
		return attr;
	}
	/**
	 * Setting attr here does not recompute type or isDirectory; both keep the values set by the
	 * constructor.
	 */
	public void setAttr(String attr) {
		this.attr = attr;
	}
	public boolean isDirectory() {
		return this.isDirectory;
	}
	public int getType() {
		return type;
	}
	/**
	 * isDirectory is not updated to match the new type.
	 */
	public void setType(int type) {
		this.type = type;
	}
	public String getLinkDst() {
		return linkDst;
	}
	public boolean isLinkDir() {
		return linkDir;
	}
	public void setLinkDir(boolean isLinkDir) {
		this.linkDir = isLinkDir;
	}
}
