/*
 * ViewPager adapter that shows one zoomable full-screen image per entry of imageUrls, with an
 * optional caption from captions at the same index. Each page is inflated fresh in
 * instantiateItem, added to the container and returned as its own key. isViewFromObject therefore
 * compares by identity, and destroyItem removes that same view. Tapping the image toggles the
 * caption through CaptionToggleListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynenix.comparyson2.R;
import com.cynenix.comparyson2.adapter.TouchImageView;

import java.io.File;
import java.util.List;
import com.squareup.picasso.Picasso;
import android.support.v4.view.PagerAdapter;

public class ImagePagerAdapter extends PagerAdapter
{
    Context context;
    final List<String> imageUrls;
    final List<String> captions;

    public ImagePagerAdapter(Context context, List<String> images, List<String> descriptions)
    {
        this.context = context;
        this.imageUrls = images;
        captions = descriptions;
    }

    @Override
    public int getCount()
    {
        // The page count comes from imageUrls alone, so a non-null captions list must hold at
        // least as many entries, or captions.get throws.
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null root means the layout's own root layout params are not applied
        // before the view is added to the container.
        View view = inflater.inflate(R.layout.immagine_fullscreen, null);
        TouchImageView imageView = (TouchImageView) view.findViewById(R.id.ivFullImage);
        TextView desLabel = (TextView) view.findViewById(R.id.tvDescription);
        if (captions != null)
        {
            desLabel.setText(captions.get(position));
        }
        if (imageUrls != null)
        {
            // Any string containing "http" is loaded by URL; everything else as a local file.
            if (imageUrls.get(position).contains("http"))
            {
                // One drawable serves both as the placeholder while loading and as the image shown
                // when loading fails.
                Picasso.with(context).load(imageUrls.get(position)).placeholder(R.drawable.nothumb_full).error(R.drawable.nothumb_full).into(imageView);
            }
            else
            {
                Picasso.with(context).load(new File(imageUrls.get(position))).placeholder(R.drawable.nothumb_full).error(R.drawable.nothumb_full).into(imageView);
            }
        }
        imageView.setOnClickListener(new CaptionToggleListener(this, desLabel));
        container.addView(view);
        return view;
    }
}
