/*
 * Tab switcher for MainActivity. When a radio button is checked, it swaps the content activity for
 * the chosen tab, sets the title text, picks the sliding menu's touch mode and which header
 * controls show, then toggles the menu. Header labels are MainActivity's static titleLeft and
 * titleRight, while refreshView, actionButton and slidingMenu are fields of the owner. Any
 * exception during these steps is logged, and the rest of the update is skipped.
 */
package com.mirito.nbrb.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.R;
import com.mirito.nbrb.ui.forum.ForumArticleListActivity;
import com.mirito.nbrb.ui.layout.PageLayoutActivity;
import com.mirito.nbrb.ui.livenews.LifeNewsFragmentActivity;
import com.mirito.nbrb.ui.livenews.LiveNewsFragmentActivity;
import com.mirito.nbrb.ui.quxian.QuxianMapActivity;
import com.mirito.nbrb.ui.rank.RankActivityGroup;
import com.mirito.nbrb.ui.video.VideoActivity;

class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final MainActivity owner;

    MainTabCheckListener(MainActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        try {
            // For an id not listed below, this stays null: the content is not switched and the
            // left title gets null text.
            String titleResText = null;

            // Nine tab ids are mapped; each picks the activity shown in the content area and the
            // matching title string.
            switch (checkedId) {
                case R.id.tab_live:
                    owner.switchTo(LiveNewsFragmentActivity.class);
                    titleResText = owner.getString(R.string.tab_txt_live);
                    break;
                case R.id.tab_latest:
                    owner.switchTo(PageLayoutActivity.class);
                    titleResText = owner.getString(R.string.tab_txt_latest);
                    break;
                case R.id.tab_weibo:
                    owner.switchTo(WeiboGroupActivity.class);
                    titleResText = owner.getString(R.string.tab_txt_weibo);
                    break;
                case R.id.tab_rank:
                    owner.switchTo(RankActivityGroup.class);
                    titleResText = owner.getString(R.string.tab_txt_rank);
                    break;
                case R.id.tab_more:
                    owner.switchTo(MoreActivity.class);
                    titleResText = owner.getString(R.string.tab_txt_more);
                    break;
                case R.id.tab_video:
                    owner.switchTo(VideoActivity.class);
                    titleResText = owner.getString(R.string.tab_txt_video);
                    break;
                case R.id.tab_forum:
                    owner.switchTo(ForumArticleListActivity.class);
                    titleResText = owner.getString(R.string.tab_txt_forum);
                    break;
                case R.id.tab_map:
                    titleResText = owner.getString(R.string.tab_txt_map);
                    owner.switchTo(QuxianMapActivity.class);
                    break;
                case R.id.tab_livenews:
                    owner.switchTo(LifeNewsFragmentActivity.class);
                    titleResText = owner.getString(R.string.tab_txt_livenews);
                    break;
                default:
                    break;
            }

            // Live, livenews and latest use touch mode 0, and every other id, unknown ones
            // included, uses mode 1. slidingMenu is not null-checked here, so a null menu throws
            // and the catch skips the title and header updates.
            if (checkedId == R.id.tab_live || checkedId == R.id.tab_livenews
                    || checkedId == R.id.tab_latest) {
                owner.slidingMenu.setTouchModeAbove(0);
            } else {
                owner.slidingMenu.setTouchModeAbove(1);
            }

            MainActivity.titleLeft.setText(titleResText);

            // Forum shows the action button and hides the right title; latest shows the right
            // title with a search icon and hides the action button; all other tabs show refresh
            // and hide the action button.
            if (checkedId == R.id.tab_forum) {
                owner.refreshView.setVisibility(View.GONE);
                owner.actionButton.setVisibility(View.VISIBLE);
                owner.actionButton.setClickable(true);
                MainActivity.titleRight.setVisibility(View.GONE);
                // Zero ids clear the compound drawables, removing the search icon that the latest
                // tab puts on the left title.
                MainActivity.titleLeft.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else if (checkedId == R.id.tab_latest) {
                owner.refreshView.setVisibility(View.GONE);
                owner.actionButton.setVisibility(View.GONE);
                owner.actionButton.setClickable(false);
                MainActivity.titleRight.setVisibility(View.VISIBLE);
                MainActivity.titleLeft.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.action_search, 0);
            } else {
                owner.refreshView.setVisibility(View.VISIBLE);
                MainActivity.titleRight.setVisibility(View.GONE);
                owner.actionButton.setVisibility(View.GONE);
                owner.actionButton.setClickable(false);
                MainActivity.titleLeft.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // The menu is toggled after every tab change; with a null menu the touch-mode call
            // above would already have thrown.
            if (owner.slidingMenu != null) {
                owner.slidingMenu.toggle();
            }
        } catch (Exception e) {
            // The exception is logged under the owner's TAG with an empty message and is not
            // rethrown.
            Log2.error(owner.TAG, "", e);
        }
    }
}
