/*
 * Shows the MIDlet's debug text, black on white, and redraws it every 50 ms while shown. a_3 makes
 * the canvas current and starts the repaint timer, and b_2 cancels it so a later a_3 starts a
 * fresh one. paint draws into the MIDlet's shared offscreen buffer, then copies that buffer to the
 * screen.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class l extends Canvas
{
    private Timer t;

    // Shows the GUI and starts the timer that repaints it.
    public void a_3()
    {
        Display.getDisplay(a.a).setCurrent(this);
        // A repeat call only shows the canvas again, so a single timer drives the repaints.
        if (t != null)
            return;
        t = new Timer();
        t.schedule(new TimerTask()
        {
            public void run()
            {
                repaint();
            }
        }, 0, 50);
    }

    public void b_2()
    {
        if (t != null)
            t.cancel();
        t = null;
    }

    protected void paint(Graphics g)
    {
        Image o = a.a.GetOffscreenBuffer(getWidth(), getHeight());
        Graphics h = o.getGraphics();
        h.setColor(0xFFFFFF);
        h.fillRect(0, 0, getWidth(), getHeight());
        h.setColor(0);
        h.drawString(a.a.getDebugText(), 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(o, 0, 0, Graphics.TOP | Graphics.LEFT);
    }
}
