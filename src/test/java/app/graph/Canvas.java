package app.graph;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/** A white image to paint into, and its pixels read back as 0xRRGGBB. */
final class Canvas {
    static final int WHITE = 0xFFFFFF;
    static final int BLACK = 0;
    final BufferedImage image = new BufferedImage(220, 120, BufferedImage.TYPE_INT_RGB);
    final Graphics2D g = image.createGraphics();

    Canvas() {
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 220, 120);
        g.setColor(Color.BLACK);
        // neither on nor off, as a graphics without the hint set
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
    }

    int rgb(int x, int y) {
        return image.getRGB(x, y) & 0xFFFFFF;
    }
}
