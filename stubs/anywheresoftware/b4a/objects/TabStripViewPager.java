// Stand-in for the B4A runtime: a pager whose pages are layout files; a swipe raises (name)_pageselected.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class TabStripViewPager extends ViewWrapper<ViewPager> {
    private final ArrayList<View> pages = new ArrayList<>();
    private final ArrayList<CharSequence> titles = new ArrayList<>();

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        this.ba = ba;
        getObject().setAdapter(new PagerAdapter() {
            public int getCount() {
                return pages.size();
            }

            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            public void destroyItem(ViewGroup container, int position, Object o) {
                container.removeView((View) o);
            }

            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        getObject().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) {
                ba.raiseEvent(getObject(), eventName + "_pageselected", position);
            }
        });
    }

    public void LoadLayout(String layoutFile, CharSequence title) throws Exception {
        BALayout page = new BALayout(ba.context);
        PanelWrapper.loadLayout(ba, page, layoutFile);
        pages.add(page);
        titles.add(title);
        getObject().getAdapter().notifyDataSetChanged();
    }

    public void ScrollTo(int index, boolean smoothScroll) {
        getObject().setCurrentItem(index, smoothScroll);
    }
}
