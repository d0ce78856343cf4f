package unnamed;

import Application.Application_2;

public class a
{
    // The running MIDlet, set in Application_2.old_con before the first screen is made.
    public static Application_2 a;
}
