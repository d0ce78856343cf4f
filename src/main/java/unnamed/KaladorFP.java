package unnamed;

import javax.microedition.midlet.MIDlet;

public class KaladorFP
{
    private static MIDlet started;

    // 0 on the first start of a MIDlet, 2 on every later start (a resume).
    public static int fp_startApp(MIDlet midlet)
    {
        if (started == midlet)
            return 2;
        started = midlet;
        return 0;
    }

    // The exit is never refused.
    public static boolean fp_destroyApp(boolean unconditional)
    {
        return false;
    }

    // The MIDlet notifies the host itself.
    public static boolean fp_notifyDestroyed()
    {
        return false;
    }
}
