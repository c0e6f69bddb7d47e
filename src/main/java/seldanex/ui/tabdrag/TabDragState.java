/*
 * Carries one tab drag event: the tab being dragged, which drag phase it is, the mouse event, and
 * index and flag details. Fields are package-private, so code in the same package can write them
 * directly or through the public accessors. No setter checks its value.
 */
package seldanex.ui.tabdrag;

import java.awt.event.MouseEvent;

public class TabDragState
{
    TabWrap tabWrap;

    // 拖动状态
    // 1. 拖动开始
    // 2. 拖动移动
    // 3. 拖动进入
    // 4. 拖动离开
    // 5. 拖动结束
    public static int DRAG_START = 100;
    /**
     * The phase codes run consecutively from DRAG_START at 100 to DRAG_END at 104, in the order of
     * the list above.
     */
    public static int DRAG_MOVE = 101;
    public static int DRAG_ENTER = 102;
    public static int DRAG_LEAVE = 103;
    public static int DRAG_END = 104;

    boolean close; // 是否关闭
    MouseEvent mouseEvent;
    int type;
    /**
     * All three index fields start at 0 until set, so a 0 may mean either the first tab or a value
     * never assigned.
     */
    int insertIndex;
    int movedIndex;
    int fromIndex;
    boolean dragToOtherTabbar;
    boolean newAdd; // 是否是新增的
    
    /**
     * The constructor sets only the tab and the phase. The flags stay false, the indexes stay 0,
     * and the mouse event stays null.
     */
    TabDragState(TabWrap tabWrap, int type)
    {
        super();
        this.tabWrap = tabWrap;
        this.type = type;
    }

    public TabWrap getTabWrap()
    {
        return tabWrap;
    }

    public void setTabWrap(TabWrap tabWrap)
    {
        this.tabWrap = tabWrap;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    /**
     * Returns null unless setMouseEvent was called.
     */
    public MouseEvent getMouseEvent()
    {
        return mouseEvent;
    }

    public void setMouseEvent(MouseEvent mouseEvent)
    {
        this.mouseEvent = mouseEvent;
    }

    public boolean isDragToOtherTabbar()
    {
        return dragToOtherTabbar;
    }

    public void setDragToOtherTabbar(boolean dragToOtherTabbar)
    {
        this.dragToOtherTabbar = dragToOtherTabbar;
    }

    public boolean isClose()
    {
        return close;
    }

    public void setClose(boolean close)
    {
        this.close = close;
    }

    public int getInsertIndex()
    {
        return insertIndex;
    }

    public void setInsertIndex(int insertIndex)
    {
        this.insertIndex = insertIndex;
    }

    public int getMovedIndex()
    {
        return movedIndex;
    }

    public void setMovedIndex(int movedIndex)
    {
        this.movedIndex = movedIndex;
    }

    public int getFromIndex()
    {
        return fromIndex;
    }

    public void setFromIndex(int fromIndex)
    {
        this.fromIndex = fromIndex;
    }

    public boolean isNewAdd()
    {
        return newAdd;
    }

    public void setNewAdd(boolean newAdd)
    {
        this.newAdd = newAdd;
    }
}
