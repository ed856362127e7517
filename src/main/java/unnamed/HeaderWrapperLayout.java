package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.RelativeLayout;

/**
 * Holds the parallax header. offset is how far the header has been shifted down; that much of its
 * bottom, which now lies under the next row, is not drawn.
 */
public class HeaderWrapperLayout extends RelativeLayout
{
	private int offset;

	public HeaderWrapperLayout(Context context)
	{
		super(context);
	}

	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		canvas.clipRect(0, 0, getWidth(), getHeight() - offset);
		super.dispatchDraw(canvas);
	}

	public void setOffset(int offset)
	{
		this.offset = offset;
		invalidate();
	}
}
