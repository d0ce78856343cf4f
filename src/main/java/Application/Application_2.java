/*
 * Runs the MIDlet lifecycle as a small state machine that moves from logo to slideshow to GUI and
 * remembers the state that was active before a pause. The platform callbacks and the screens' own
 * callbacks all go through changeState, which starts or suspends the screen objects and then
 * records the old and new state. startApp lets KaladorFP.fp_startApp choose the path: 0 builds
 * everything and then resumes, 2 only resumes, and any other value does nothing. The class also
 * keeps one offscreen image that is shared by callers.
 */
package Application;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.KaladorFP;
import unnamed.a;
import unnamed.f;
import unnamed.l;

public class Application_2 extends MIDlet
{
    /**
     * Holds one of the STATE_ constants and starts at 0 until old_con enters STATE_LOGO.
     */
    private int state;
    private int previousState;
    private f slideshow;
    public l _Gui;

    private Image offscreenBuffer;
    private int bufferWidth;
    private int bufferHeight;
    
    private static final int STATE_LOGO = 1;
    private static final int STATE_SLIDESHOW = 2;
    private static final int STATE_GUI = 3;
    private static final int STATE_PAUSED = 5;
    
    public synchronized void old_sa() throws MIDletStateChangeException 
    {
        switch(state) 
        {
            case STATE_LOGO:
                changeState(STATE_SLIDESHOW);
                break;
            case STATE_PAUSED:
                // Two pauses in a row leave previousState as STATE_PAUSED, so resuming falls back
                // to the GUI.
                if(previousState != STATE_PAUSED) 
                {
                    changeState(previousState);
                } 
                else 
                {
                    changeState(STATE_GUI);
                }
                break;
            default:
                // Re-enters the current state, so in the GUI state _Gui.a_3() runs again and
                // previousState becomes equal to state.
                changeState(state);
        }
    }
    
    public synchronized void pauseApp() 
    {
        changeState(STATE_PAUSED);
    }
    
    
    public synchronized void old_da(boolean unconditional) throws MIDletStateChangeException 
    {
                
        if (slideshow != null)
            slideshow.b();

        if (_Gui != null)
        _Gui.b_2();

    }
    
    private synchronized void changeState(int newState) 
    {
        switch (newState) 
        {
            case STATE_LOGO:
                slideshow = new f(this, 1500, "a", false);
                break;
            case STATE_SLIDESHOW:
                slideshow.a();
                break;
            case STATE_GUI:
                if (_Gui == null)
                {
                    _Gui = new l();
                    // Runs only when the GUI is first created, not on later resumes.
                    Application_2$1.a_3();
                }
                _Gui.a_3();
                
                break;
            case STATE_PAUSED:
                // suspend whichever screen is currently active
                switch (state)
                {
                    case STATE_SLIDESHOW:
                        slideshow.b();
                        break;
                    case STATE_GUI:
                        _Gui.b_2();
                        break;
                }
                break;
        }

        previousState = state;
        state = newState;
    }
    
    public synchronized void SlideshowScreenClosed(f screen)
    {
        // Clearing the field makes old_da skip the closed slideshow.
        slideshow = null;
        changeState(STATE_GUI);
    
    }
        
    public synchronized void ActivateGui()
    {
        changeState(STATE_GUI);
    }
    
    public synchronized void CloseApplication()
    {
        destroyApp2(false);
        notifyDestroyed2();
    }

    private void resetBuffer()
    {
        // The -1 sentinels make the first GetOffscreenBuffer call always allocate; for example, a
        // first request of 176x208 creates the image, and a repeat of 176x208 returns that same
        // instance.
        bufferWidth = -1;
        bufferHeight = -1;
        offscreenBuffer = null;
    }
    
    // The buffer is only reallocated when the requested size differs from the current one.
    public Image GetOffscreenBuffer(int width, int height)
    {
        if (width != bufferWidth || height != bufferHeight)
        {
            bufferWidth = width;
            bufferHeight = height;
            offscreenBuffer = null;
            offscreenBuffer = Image.createImage(bufferWidth, bufferHeight);
        }
        
        return offscreenBuffer;
    }
    
    public String getDebugText()
    {
        return "";
    }

    public void old_con()
    {
    	resetBuffer();
    
    	a.a = this;
        
        slideshow = null;
        _Gui = null;

        changeState(STATE_LOGO);
    }

	public final void startApp() throws MIDletStateChangeException {
		switch (KaladorFP.fp_startApp(this)) {
			 case 0: { old_con(); old_sa(); break; }
			 case 2: { old_sa();  break; }
		}
	}

	public final void destroyApp(boolean unconditional) throws MIDletStateChangeException {
		old_da(unconditional);
		// old_da has already stopped the screens before the veto check can throw.
		if (KaladorFP.fp_destroyApp(unconditional))
			throw new MIDletStateChangeException();
	}

	public final void destroyApp2(boolean unconditional) {
		// The exception is swallowed, so CloseApplication always goes on to notifyDestroyed2.
		try { old_da(unconditional); }
		catch(MIDletStateChangeException e) {}
	}

	public final void notifyDestroyed2() {
		// notifyDestroyed is called only when fp_notifyDestroyed returns false.
		if (!KaladorFP.fp_notifyDestroyed()) notifyDestroyed();
	}
}
