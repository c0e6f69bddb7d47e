package seldanex.ui;

import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * The window icons. The art is not part of this code: each is a blank placeholder image.
 */
public class Icons {
    public static final Image 情况监控 = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
}
