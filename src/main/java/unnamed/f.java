package unnamed;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import Application.Application_2;

public class f extends Canvas
{
    private Application_2 m;
    private int d;
    private boolean s;
    private Vector i = new Vector();
    private int c;
    private Timer t;

    // The slides are /name0.png, /name1.png... up to the first that is missing; each is shown delay ms.
    public f(Application_2 midlet, int delay, String name, boolean skippable)
    {
        m = midlet;
        d = delay;
        s = skippable;
        try
        {
            while (true)
                i.addElement(Image.createImage("/" + name + i.size() + ".png"));
        }
        catch (IOException e)
        {
        }
    }

    // Shows the slideshow and starts, or after a pause resumes, its timer.
    public void a()
    {
        Display.getDisplay(m).setCurrent(this);
        if (t != null)
            return;
        final Timer x = t = new Timer();
        x.schedule(new TimerTask()
        {
            public void run()
            {
                c(x);
            }
        }, d, d);
    }

    public void b()
    {
        if (t != null)
            t.cancel();
        t = null;
    }

    // Advances a slide while timer x is the running one; after the last it closes the slideshow.
    private void c(Timer x)
    {
        synchronized (m)
        {
            if (x == null || x != t)
                return;
            if (++c < i.size())
            {
                repaint();
                return;
            }
            b();
            m.SlideshowScreenClosed(this);
        }
    }

    protected void keyPressed(int key)
    {
        if (s)
            c(t);
    }

    protected void paint(Graphics g)
    {
        Image o = m.GetOffscreenBuffer(getWidth(), getHeight());
        Graphics h = o.getGraphics();
        h.setColor(0);
        h.fillRect(0, 0, getWidth(), getHeight());
        if (c < i.size())
            h.drawImage((Image) i.elementAt(c), getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        g.drawImage(o, 0, 0, Graphics.TOP | Graphics.LEFT);
    }
}
