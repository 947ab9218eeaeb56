// Stand-in for the sharpened PSD renderer: TwelveMonkeys imageio-psd decodes, a scaled PNG is written.
package com.sharpened.androidfileviewer.util;

import anywheresoftware.b4a.BA;
import com.twelvemonkeys.imageio.plugins.psd.PSDImageReaderSpi;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.FileImageInputStream;

public class FreeImageUtil {
    public void InitializeAsync(BA ba, String eventName, String psdPath, String pngPath, int maxSize) {
        new Thread(() -> {
            boolean ok;
            try (FileImageInputStream in = new FileImageInputStream(new File(psdPath))) {
                ImageReader r = new PSDImageReaderSpi().createReaderInstance(null);
                r.setInput(in);
                BufferedImage src = r.read(0);
                r.dispose();
                int w = src.getWidth(), h = src.getHeight();
                double f = Math.min(1, (double) maxSize / Math.max(w, h));
                int nw = Math.max(1, (int) Math.round(w * f)), nh = Math.max(1, (int) Math.round(h * f));
                BufferedImage dst = new BufferedImage(nw, nh, BufferedImage.TYPE_INT_ARGB);
                Graphics2D g = dst.createGraphics();
                g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                g.drawImage(src, 0, 0, nw, nh, null);
                g.dispose();
                ok = ImageIO.write(dst, "png", new File(pngPath));
            } catch (Throwable e) {
                ok = false;
            }
            ba.raiseEventFromUI(this, eventName.toLowerCase(BA.cul) + "_finish", ok);
        }).start();
    }
}
