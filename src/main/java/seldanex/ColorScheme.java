package seldanex;

import java.awt.Color;

public class ColorScheme {
    public static final Color SELECTED_BACKGROUND = new Color(0x3d7ee0);
    public static final Color SELECTED_FOREGROUND = Color.WHITE;
}
