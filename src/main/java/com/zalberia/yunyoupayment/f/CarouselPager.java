/*
 * Drives a horizontally scrolling RecyclerView as a card pager. attachToRecyclerView installs a
 * scroll listener, a posted layout step and a snapping helper. Each scroll event adds dx to a
 * running offset, recomputes the page index from it, and rescales and fades the visible cards. The
 * posted step reads the laid-out width, derives the page width, scrolls to the page given to
 * setCurrentPage and applies the first scaling.
 */
package com.zalberia.yunyoupayment.f;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/***
 *  横向翻页列表的主要逻辑
 *  包括首位item的位置修正以及缩放、透明度等
 */

public class CarouselPager {
    private Context context;
    private int currentPage;
    /**
     * Scale and alpha of a side card when the middle card is centred; the middle card gets 1 at
     * that point.
     */
    private float minScale = 0.8f;

    private int scrollOffset;   //累计横向滚动距离
    private int pageWidth;      //单页宽度
    private int itemWidth;
    /**
     * Used only in the item width, where 2 * (paddingStart + paddingEnd) = 200 is passed to
     * DensityUtils.dp2px and subtracted from the container width.
     */
    private int paddingStart = 50;
    private int paddingEnd = 50;

    private RecyclerView recyclerView;
    private int containerWidth;

    private SnapHelper snapHelper = new SnapHelper();


    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        context = recyclerView.getContext();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                if (newState == 0) {   //滚动停止
                    // Here and in applyPageScale the layout manager is cast to
                    // LinearLayoutManager, so the list must use one.
                    int firstPosition = ((LinearLayoutManager) (recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
                    // Fires when scrolling has stopped with position 0 as the first visible item
                    // and its left edge more than 10 pixels from the list's left. The list is then
                    // scrolled to position 2 after 20 milliseconds.
                    if (firstPosition == 0 && recyclerView.getLayoutManager().findViewByPosition(firstPosition).getLeft() > 10) {
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                recyclerView.smoothScrollToPosition(2);//首位item未贴齐左边时重新定位
                            }
                        }, 20);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // The offset is only the sum of the dx values reported since attachment, so
                // content scrolled before attaching is not counted.
                scrollOffset += dx;
                updatePageIndex();
                applyPageScale();
            }
        });
        initPageLayout();
        // Snapping settles each fling on one card; the helper's snapDisabled flag turns this off.
        snapHelper.attachToRecyclerView(recyclerView);
    }

    private void initPageLayout() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Runs later as a posted message, so the width can reflect a layout pass. Until
                // this runs, pageWidth stays 0 and updatePageIndex does nothing.
                containerWidth = recyclerView.getWidth();
                itemWidth = containerWidth - DensityUtils.dp2px(context, 2 * (paddingStart + paddingEnd));
                pageWidth = itemWidth;
                recyclerView.smoothScrollToPosition(currentPage);   //定位到当前page
                applyPageScale();
            }
        });
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }


    private void updatePageIndex() {
        // The page changes only after the offset drifts a whole page from the current one. Example
        // with pageWidth 800 and currentPage 1: an offset of 1500 differs by 700 and is ignored,
        // while 1650 differs by 850 and gives 1650 / 800 = 2 by integer division.
        if (pageWidth > 0 && (Math.abs(scrollOffset - currentPage * pageWidth) >= pageWidth)) {
            int lastPageIdx = currentPage;
            currentPage = scrollOffset / pageWidth;
        }
    }

    private void applyPageScale() {
        int lastPageIdx = ((LinearLayoutManager) (recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
        int endPageIdx = ((LinearLayoutManager) (recyclerView.getLayoutManager())).findLastVisibleItemPosition();
        View lastPageItem = recyclerView.getLayoutManager().findViewByPosition(lastPageIdx);
        // The card after the first visible one is treated as the middle card. The first and last
        // visible cards are its neighbours.
        View currentPageItem = recyclerView.getLayoutManager().findViewByPosition(lastPageIdx + 1);
        View nextPageItem = recyclerView.getLayoutManager().findViewByPosition(endPageIdx);

        float cardScaleRate;

        if (currentPageItem != null) {
            // The rate compares the middle card's left gap with its right gap. Example with width
            // 1000: a card spanning 100 to 900 has equal gaps of 100, giving rate 0. A card
            // spanning 0 to 800 gives |200 - 0| / 200 / 2 = 0.5.
            cardScaleRate = (float) Math.abs((containerWidth - currentPageItem.getRight()) - currentPageItem.getLeft()) / (containerWidth - currentPageItem.getRight() + currentPageItem.getLeft()) / 2;
        } else {
            cardScaleRate = 1;
        }

        if (lastPageItem != null) {     //上一页
            // Neighbours move opposite to the middle card: at rate 0 they sit at minScale, and at
            // rate 0.5 they reach 0.9, the same value the middle card drops to.
            lastPageItem.setScaleY((1 - minScale) * cardScaleRate + minScale);
            lastPageItem.setAlpha((1 - minScale) * cardScaleRate + minScale);
        }
        if (currentPageItem != null) {   //当前页
            currentPageItem.setScaleY((minScale - 1) * cardScaleRate + 1);
            currentPageItem.setAlpha((minScale - 1) * cardScaleRate + 1);
        }
        if (nextPageItem != null) {   //下一页
            nextPageItem.setScaleY((1 - minScale) * cardScaleRate + minScale);
            nextPageItem.setAlpha(cardScaleRate*(1-minScale)+minScale);
        }
    }
}
