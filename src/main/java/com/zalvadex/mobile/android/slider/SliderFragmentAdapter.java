/*
 * Supplies ViewPager pages for a list of image and video URLs, creating an image page or a video
 * page for each item on demand. Items are only appended or cleared. Every video page it creates is
 * remembered so that pauseVideos can pause them all at once.
 */
package com.zalvadex.mobile.android.slider;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalvadex.mobile.android.slider.fragment.ImageSliderPage;
import com.zalvadex.mobile.android.slider.fragment.VideoSliderPage;

import java.util.ArrayList;

public class SliderFragmentAdapter extends FragmentPagerAdapter {

    ArrayList<SliderItem> items = new ArrayList<>();
    /**
     * Only grows: getItem adds each video page it creates, and nothing in this class removes them.
     */
    private ArrayList<VideoSliderPage> videoPages = new ArrayList<>();

    public SliderFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void pauseVideos() {
        for (VideoSliderPage video : videoPages) {
            video.pauseVideo();
        }
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this when no fragment exists yet for the position. The
        // position must be below getCount, or get throws.
        SliderItem item = items.get(position);

        switch (item.type) {
            case SliderItem.IMAGE:
                return ImageSliderPage.newInstance(item.value);
            case SliderItem.VIDEO:
                VideoSliderPage video = VideoSliderPage.newInstance(item.value);
                videoPages.add(video);
                return video;
            default:
                return null;
        }
    }

    /**
     * Unlike clearItems, this does not call notifyDataSetChanged, so an attached pager sees the
     * new count only after a later notification.
     */
    public void addImage(String url) {
        items.add(new SliderItem(SliderItem.IMAGE, url));
    }

    public void addVideo(String url) {
        items.add(new SliderItem(SliderItem.VIDEO, url));
    }

    @Override
    public int getCount() {

        return items.size();
    }


    public static class SliderItem {
        public static final int IMAGE = 0;
        public static final int VIDEO = 1;
        final int type;
        final String value;

        public SliderItem(int type, String value) {
            this.type = type;
            this.value = value;
        }
    }
}
