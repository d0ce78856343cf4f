package Application;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import unnamed.a;

public class Application_2$1 implements CommandListener
{
    // The GUI's one-time setup: its Exit command and the listener that closes the application.
    public static void a_3()
    {
        a.a._Gui.addCommand(new Command("Exit", Command.EXIT, 1));
        a.a._Gui.setCommandListener(new Application_2$1());
    }

    public void commandAction(Command c, Displayable d)
    {
        a.a.CloseApplication();
    }
}
