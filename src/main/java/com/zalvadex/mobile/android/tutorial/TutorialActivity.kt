/*
 * Runs the tutorial screen. Two ViewPager2s are filled from resource arrays: one with image pages,
 * one with title and text pages. A TutorSyncLayout forwards touches to both so they page together.
 * The image pager drives the circle indicator and the action label, which reads skip before the
 * last image page and start on it. Clicking the action logs a skip or done event by the same
 * position test and opens MainActivity.
 */
package com.zalvadex.mobile.android.tutorial

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.activity.ApiAwareActionBarActivity
import com.zalvadex.mobile.android.driver.activity.MainActivity
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent

import me.relex.circleindicator.CircleIndicator3

/**
 * Shows the tutorial pages.
 */
class TutorialActivity : ApiAwareActionBarActivity() {

    /**
     * Reports that this screen needs no logged-in authentication.
     */
    override fun requiresLoggedInAuthentication() = false

    /**
     * Launches the main activity.
     */
    private fun launchMainActivity() {
        val main = Intent(applicationContext, MainActivity::class.java)
        // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
        // activities above it are removed.
        main.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(main)
    }

    /**
     * Logs the skip or done click and launches the main activity.
     */
    private fun handleActionClick(
        mainPager: ViewPager2,
        imagesList: ArrayList<TutorPageDto>,
        activity: TutorialActivity,
        view: View?) {

        // Example with 4 image pages: positions 0 to 2 log skip and position 3 logs done. With no
        // pages, size - 1 is -1, so done is logged.
        if (mainPager.currentItem < imagesList.size - 1) {
            AnalyticsUtil.get()
                .log(DrAnalyticEvent.tips_tricks_skip_button_click)
        } else{
            AnalyticsUtil.get()
                .log(DrAnalyticEvent.tips_tricks_done_button_click)
        }

        activity.launchMainActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.tutor_activity)

        val mainPager = findViewById<ViewPager2>(R.id.image_slider)
        val textPager = findViewById<ViewPager2>(R.id.text_slider)

        val imagesList = ArrayList<TutorPageDto>()
        val imageLayouts = resources.obtainTypedArray(R.array.tutor_top_layouts)

        repeat(imageLayouts.length()){index ->
            // type 1: image page
            val dto = TutorPageDto(type = 1)
            // Stores the default 0 when an entry is not a resource reference.
            dto.imageLayout = imageLayouts.getResourceId(index, 0)
            imagesList.add(dto)
        }

        // The TypedArray is recycled once read, and the ids already copied into the DTOs stay
        // usable.
        imageLayouts.recycle()

        TutorialAdapter(imagesList).apply {
            mainPager.adapter = this
        }

        val textList = ArrayList<TutorPageDto>()
        val textTitles = resources.obtainTypedArray(R.array.tutor_titles)
        val textsArray = resources.obtainTypedArray(R.array.tutor_texts)

        // The title count sets the page count, and tutor_texts is read at the same index, so the
        // two arrays are used as parallel lists.
        repeat(textTitles.length()){index ->
            // type 0: text page
            val dto = TutorPageDto(type = 0)
            dto.title = textTitles.getResourceId(index, 0)
            dto.text = textsArray.getResourceId(index, 0)
            textList.add(dto)
        }

        textTitles.recycle()
        textsArray.recycle()

        TutorialAdapter(textList).apply {
            textPager.adapter = this
        }

        val pagerIndicator = findViewById<CircleIndicator3>(R.id.pager_indicator)
            // Only the image pager feeds the indicator, and the text pager follows through the
            // sync layout.
            pagerIndicator.setViewPager(mainPager)

        findViewById<TutorSyncLayout>(R.id.syncer_layout)
            .apply {
                addSyncedView(mainPager)
                addSyncedView(textPager)
            }

        mainPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Uses the same rule as handleActionClick, so the label and the logged event agree
                // at each position.
                val actionText = getString(
                    if (position < imagesList.size-1) R.string.tutorial_page_button_action_skip
                    else R.string.tutorial_page_button_action_start )

                findViewById<TextView>(R.id.tutor_action).text = actionText
            }
        })

        findViewById<TextView>(R.id.tutor_action)
            .setOnClickListener { this.handleActionClick(mainPager, imagesList, this, it) }

        AnalyticsUtil.get()
            .log(DrAnalyticEvent.tips_tricks_page_show)
    }

    /**
     * Changes in API availability leave this screen unchanged.
     */
    override fun updateViewWithApiServiceStatus(apiIsAvailable: Boolean) {}


    class TutorialAdapter(private val items : List<TutorPageDto>): RecyclerView.Adapter<TutorPage>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorPage {
            // Type 0 gets the text page layout. Any other type gets tutor_page, whose root must be
            // a FrameLayout because TutorPage.Image casts it.
            return if(viewType == 0){
                TutorPage.Text(LayoutInflater.from(parent.context).inflate(R.layout.tutor_text_page, parent, false))
            }else{
                TutorPage.Image(LayoutInflater.from(parent.context).inflate(R.layout.tutor_page, parent, false))
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItemViewType(position: Int): Int {
            return items[position].type
        }

        override fun onBindViewHolder(holder: TutorPage, position: Int) {
            holder.bind(items[position])
        }
    }

}
