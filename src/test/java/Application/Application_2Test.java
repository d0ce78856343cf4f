/*
 * Runs the MIDlet headless in MicroEmulator and checks its screen flow. It covers the slideshow,
 * the GUI, pause and resume, the Exit command, destruction by the host, ActivateGui and the
 * offscreen buffer cache. Each test starts a new MIDlet, and the After hook destroys it.
 */
package Application;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

import unnamed.a;
import unnamed.f;
import unnamed.l;

public class Application_2Test
{
    private Application_2 m;

    // Starts a new MIDlet in MicroEmulator as the host does.
    private void start()
    {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Application.Application_2"});
        // The MIDlet stores itself in a.a as it is created, so the test reads it from there.
        m = a.a;
    }

    @After
    public void stop() throws Exception
    {
        m.destroyApp(true);
    }

    private Displayable current()
    {
        return Display.getDisplay(m).getCurrent();
    }

    // Waits up to 10 s for a screen of class c to be current, which setCurrent queues.
    private Displayable await(Class c) throws InterruptedException
    {
        for (int k = 0; k < 200 && !c.isInstance(current()); k++)
            Thread.sleep(50);
        assertTrue(c.isInstance(current()));
        return current();
    }

    private Command exit()
    {
        // Exit is taken as the first command of the current screen.
        return ((CommandUI) host().getDisplayAccess().getCurrentUI().getCommandsUI().elementAt(0)).getCommand();
    }

    private MIDletAccess host()
    {
        return MIDletBridge.getMIDletAccess(m);
    }

    @Test
    public void startShowsTwoSlidesThenTheGui() throws Exception
    {
        long t = System.currentTimeMillis();
        start();
        await(f.class);
        await(l.class);
        // At least 2 × 1500 − 100 = 2900 ms must pass: two slides of 1500 ms each, less 100 ms of
        // slack.
        assertTrue(System.currentTimeMillis() - t >= 2 * 1500 - 100);
        assertEquals(Command.EXIT, exit().getCommandType());
    }

    @Test
    public void pauseHoldsTheSlideshowAndResumeGoesOn() throws Exception
    {
        start();
        Displayable s = await(f.class);
        host().pauseApp();
        // This waits longer than two slide intervals, yet the slide must still be current, so a
        // paused slideshow does not advance.
        Thread.sleep(3500);
        assertSame(s, current());
        host().startApp();
        // Once resumed, the slideshow must finish and hand over to the GUI within 200 × 50 ms = 10
        // s.
        for (int k = 0; k < 200 && current() == s; k++)
            Thread.sleep(50);
        assertTrue(current() instanceof l);
    }

    @Test
    public void resumeAfterTwoPausesFallsBackToTheGui() throws Exception
    {
        start();
        await(f.class);
        host().pauseApp();
        // Two pauses in a row, then one resume, must still end on the GUI.
        host().pauseApp();
        host().startApp();
        await(l.class);
    }

    @Test
    public void exitCommandNotifiesTheHost() throws Exception
    {
        start();
        await(l.class);
        DisplayAccess d = host().getDisplayAccess();
        d.commandAction(exit(), d.getCurrent());
        // The context is expected to become null once the host has handled the exit; it is polled
        // for up to 5 s.
        for (int k = 0; k < 100 && MIDletBridge.getMIDletContext(m) != null; k++)
            Thread.sleep(50);
        assertNull(MIDletBridge.getMIDletContext(m));
    }

    @Test
    public void destroyByTheHostStopsTheSlideshow() throws Exception
    {
        start();
        await(f.class);
        host().destroyApp(true);
        // By now, a slideshow timer left running would have closed the slideshow, yet _Gui must
        // stay null.
        Thread.sleep(3500);
        assertNull(m._Gui);
    }

    @Test
    public void activateGuiBringsTheGuiBack() throws Exception
    {
        start();
        Displayable g = await(l.class);
        // ActivateGui must bring back this same l instance, not a new one.
        Display.getDisplay(m).setCurrent(new Form(""));
        await(Form.class);
        m.ActivateGui();
        assertSame(g, await(l.class));
    }

    @Test
    public void offscreenBufferIsKeptUntilTheSizeChanges() throws Exception
    {
        start();
        host().pauseApp();
        Image i = m.GetOffscreenBuffer(10, 20);
        // The same size gives the same Image, and a new width gives a new 30 × 20 one.
        assertSame(i, m.GetOffscreenBuffer(10, 20));
        Image j = m.GetOffscreenBuffer(30, 20);
        assertNotSame(i, j);
        assertEquals(30, j.getWidth());
        assertEquals(20, j.getHeight());
    }
}
