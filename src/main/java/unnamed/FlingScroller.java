/*
 * Lets the fling code drive one scroller interface on any platform level. The legacy flag, set
 * once in the constructor, decides which of the two scrollers exists, and every method forwards to
 * that one. fling must be called before advance and the position getters give useful values.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

import com.cynenix.comparyson2.adapter.TouchImageView;

/**
 * Wraps a Scroller on API levels below 9 and an OverScroller otherwise.
 */
public class FlingScroller {
    final TouchImageView view;
    Scroller scroller;
    OverScroller overScroller;
    boolean legacy;
    public FlingScroller(TouchImageView view,Context context){
        this.view=view;
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.GINGERBREAD){
            legacy=true;
            scroller=new Scroller(context);
        }else{
            legacy=false;
            overScroller=new OverScroller(context);
        }
    }

    public void fling(int startX, int startY,int velocityX, int velocityY, int minX, int maxX, int minY,
                      int maxY) {
        if(legacy)
            scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        else
            overScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    /**
     * forceFinished stops at the current position and makes isFinished report true, which
     * FlingRunnable.run sees on its next frame.
     */
    public void stop(boolean now) {
        if(legacy)
            scroller.forceFinished(now);
        else
            overScroller.forceFinished(now);
    }

    public boolean isFinished() {
        return legacy?scroller.isFinished():overScroller.isFinished();
    }

    /**
     * computeScrollOffset updates the current position and returns true while the fling is still
     * running, so a false result stops FlingRunnable from reposting itself.
     */
    public boolean advance() {
        boolean newPos;
        if(legacy)
            newPos=scroller.computeScrollOffset();
        else{
            overScroller.computeScrollOffset();
            newPos = overScroller.computeScrollOffset();
        }
        return newPos;
    }

    public int getCurrentX() {
        return legacy?scroller.getCurrX():overScroller.getCurrX();
    }

    public int getCurrentY() {
        return legacy?scroller.getCurrY():overScroller.getCurrY();
    }
}
