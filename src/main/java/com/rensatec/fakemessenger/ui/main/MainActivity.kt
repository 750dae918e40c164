/*
 * Hosts four fragments in a ViewPager tied to a TabLayout and opens on page 1. It gets a
 * ChatViewModel from the injected factory and observes its status with InsertObserver. Taps on the
 * floating button go to AddConversationClickListener, and the menu switches the locale between
 * English and Farsi, then recreates the activity. onActivityResult passes a returned conversation
 * to the view model's update, delete or add, chosen by the bundle's "type" string. Companion
 * helpers expose the tab layout, the pager and toast display to other classes.
 */
package com.rensatec.fakemessenger.ui.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.BaseActivity
import app.MainPagerAdapter
import app.di.ViewModelFactory
import app.model.Conversation
import app.ui.main.AddConversationClickListener
import app.ui.main.InsertObserver
import app.ui.main.TabSelectListener
import app.ui.chat.ChatFragment
import app.ui.chat.ChatViewModel
import app.ui.fragment.CallFragment
import app.ui.fragment.CameraFragment
import app.ui.fragment.InjectableFragment
import app.ui.fragment.StatusFragment
import com.zeugmasolutions.localehelper.LocaleHelper
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.rensatec.fakemessenger.R
import javax.inject.Inject

class MainActivity : BaseActivity() {
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var fabMain: FloatingActionButton
    var pagerAdapter: MainPagerAdapter? = null
    @Inject
    lateinit var providerFactory: ViewModelFactory
    private lateinit var viewModel: ChatViewModel
    lateinit var fragments:List<InjectableFragment>



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        viewModel = ViewModelProvider(this, providerFactory).get(ChatViewModel::class.java)


        tabLayout = findViewById(R.id.tablayout)
        viewPager = findViewById(R.id.viewpager)
        fabMain = findViewById(R.id.fab_main)

        // List order sets the page positions (camera 0, chat 1, status 2, call 3), so
        // setCurrentItem(1) below opens ChatFragment.
        fragments = arrayListOf<InjectableFragment>(CameraFragment(), ChatFragment(), StatusFragment(), CallFragment())
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state.
        pagerAdapter = MainPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,fragments!!)


        viewPager!!.setAdapter(pagerAdapter)
        // Swiping pages updates the selected tab through the library's page-change listener.
        viewPager!!.addOnPageChangeListener (TabLayout.TabLayoutOnPageChangeListener(tabLayout!!))
        viewPager!!.setCurrentItem(1,true)
        tabLayout!!.addOnTabSelectedListener (TabSelectListener(this))


        // Reaches into TabLayout's child views: the first child is the strip of tab views, and its
        // first tab view gets a layout weight of 0.5. Either cast throws if the view structure
        // differs.
        val root = tabLayout!!.getChildAt(0) as LinearLayout

        val layout = root.getChildAt(0) as LinearLayout
        val layoutParams = layout.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = 0.5f
        layout.layoutParams = layoutParams



        fabMain.setOnClickListener(AddConversationClickListener(this))

        Log.e("", "INSERTTTTTT : ")
        viewModel.getStatus().observe(this, InsertObserver(this))

    }




    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.mainscreen_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // recreate() rebuilds the activity so its resources load in the new locale; after the
            // switch, the method still falls through to super.
            R.id.english -> {
                LocaleHelper.setLocale(this,java.util.Locale("en", "EN"))
                recreate()
            }

            R.id.farsi -> {
                LocaleHelper.setLocale(this,java.util.Locale("fa", "IR"))
                recreate()
            }


        }
        return super.onOptionsItemSelected(item)
    }

    // Shows a text to the user.
    fun handleText(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    companion object {

        @JvmStatic
        fun getTabLayout(mainActivity: MainActivity): TabLayout? {
            return mainActivity!!.tabLayout
        }
        @JvmStatic @JvmName("showMessage")
        fun dispatchString(mainActivity: MainActivity,string: String) {
            mainActivity.handleText(string)
        }
        @JvmStatic
        fun getViewPager(mainActivity: MainActivity): ViewPager? {
            return mainActivity.viewPager
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode 1000 is handled. Missing data or a missing bundle returns early, a
        // missing conversation makes the cast throw, and a null or unknown type does nothing.
        if (resultCode == 1000) {
            val bundle = (data?.getBundleExtra("bundle") ?: return)
            val conversation = bundle.getParcelable<Conversation>("conversation") as Conversation
            val type = bundle.getString("type")
            when (type) {
                "update" -> viewModel.updateConversation(conversation)
                "delete" -> viewModel.deleteConversation(conversation)
                "add" -> viewModel.addConversation(conversation)
            }
        }
    }
}
