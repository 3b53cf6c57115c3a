/*
 * Queues notices and shows them one at a time in the container, through a holder bound by the
 * list's ISticky adapter. bindSticky keeps the newest createTime reached in the list and, once
 * that reaches the queue head, posts updateRunnable. showNextMessage then shows each head at or
 * before that mark, first sliding the old banner up. After each show, scheduleNext checks again
 * after 2.5 or 3 seconds. When the queue is empty or the head is newer, animateOut hides the
 * container and finishRunning ends the run. All posts run on the constructing thread's looper.
 */
package com.dallevex.nimo.livingroom.widget.chatVip;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomChatViewHolder;

import huya.com.libcommon.utils.DensityUtil;

import java.util.LinkedList;

public class VipHelper extends AbsStickyHelper {

    /**
     * Created once by createHolder and rebound for every message; its itemView is re-added to the
     * container on each show.
     */
    RecyclerView.ViewHolder stickyHolder;
    /**
     * Taken from the first bindSticky call and kept; adapters passed later are ignored.
     */
    RecyclerView.Adapter adapter;
    /**
     * Largest createTime seen at the first visible position; queued messages at or below it may be
     * shown.
     */
    long latestTime;
    /**
     * Set when a run starts showing a message and cleared in finishRunning, so bindSticky posts at
     * most once per run.
     */
    boolean scheduled;
    /**
     * The animators are kept so release can cancel them.
     */
    ObjectAnimator translateAnimator;
    AnimatorSet showAnimator;
    AnimatorSet hideAnimator;
    private VipRunningListener runningListener;
    private Handler handler;
    private DismissListener dismissListener;

    /**
     * Exceptions from a check are only printed, so the handler loop keeps running.
     */
    private Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                showNextMessage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public VipHelper() {
        // A no-argument Handler binds to the calling thread's looper, so the helper must be built
        // on the UI thread, as onFinishInflate does.
        handler = new Handler();
    }

    /**
     * FIFO by arrival order and not sorted by time; only the head is compared with latestTime.
     */
    LinkedList<LivingRoomMessageEvent> messageQueue = new LinkedList<>();


    private void showNextMessage() {
        if (messageQueue.size() > 0) {
            final long currentTime = messageQueue.peek().createTime;

            // With latestTime 1000, a head at 900 is shown now, while a head at 1100 hides the
            // banner until the list reaches it.
            if (currentTime <= latestTime) {
                final LivingRoomMessageEvent message = messageQueue.poll();
                // Set here as well because finishRunning clears the flag and then posts a check; a
                // check that finds a message opens a new run.
                scheduled = true;
                createHolder((ISticky) adapter);
                if (stickyHolder != null) {
                    // A child means a banner is on screen: it slides up by its own height in 280
                    // ms, and then showMessage swaps in the new one. An empty container is brought
                    // in whole instead.
                    if (container.getChildCount() > 0) {
                        final View child = container.getChildAt(0);

                        translateAnimator = ObjectAnimator.ofFloat(child, "translationY", 0.0f, -child.getMeasuredHeight());
                        translateAnimator.setDuration(280);
                        translateAnimator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                showMessage(currentTime, stickyHolder, message);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        translateAnimator.start();
                    } else {
                        animateIn(currentTime, stickyHolder, message, true);
                    }
                }

            } else {
                animateOut();
            }

        } else {
            animateOut();
        }
    }

    public void showMessage(long currentTime, RecyclerView.ViewHolder stickyHolder, LivingRoomMessageEvent message) {
        try {
            // The same holder view is reused, so it must be removed before addView; a view that
            // still has a parent cannot be added again.
            container.removeAllViews();
            animateIn(currentTime, stickyHolder, message, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void animateIn(final long currentTime, final RecyclerView.ViewHolder stickyHolder, final LivingRoomMessageEvent message, boolean containerAnimate) {

        try {
            ((ISticky) adapter).bindViewHolder(stickyHolder, message);
            container.addView(stickyHolder.itemView);
            setHolderVisibility(stickyHolder, View.INVISIBLE);
            container.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(stickyHolder.itemView, "translationY", stickyHolder.itemView.getMeasuredHeight(), 0);

            ObjectAnimator childAlphaAnimator = ObjectAnimator.ofFloat(stickyHolder.itemView, "alpha", 0.3f, 1f);
            translationAnimator.setDuration(450);
            childAlphaAnimator.setDuration(450);
            translationAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Made visible only when the slide starts, so during the 400 ms start delay
                    // the banner does not appear at its final place.
                    setHolderVisibility(stickyHolder, View.VISIBLE);
                    if (runningListener != null) {
                        runningListener.onRunningChanged(true);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The next check is timed from the end of the slide-in, not from its start.
                    scheduleNext(currentTime);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            showAnimator = new AnimatorSet();

            // AnimatorSet.setDuration applies to every child, so all four run 640 ms instead of
            // 450. The child animations still wait 400 ms, so the whole entry ends at 1040 ms
            // while the container fades in and drops from above.
            if (containerAnimate) {
                ObjectAnimator containerAlphaAnimator = ObjectAnimator.ofFloat(container, "alpha", 0f, 1f);
                ObjectAnimator containerTranslationAnimator = ObjectAnimator.ofFloat(container, "translationY", -container.getMeasuredHeight(), 0);
                showAnimator.setDuration(640);
                translationAnimator.setStartDelay(400);
                childAlphaAnimator.setStartDelay(400);
                showAnimator.playTogether(translationAnimator, childAlphaAnimator, containerAlphaAnimator, containerTranslationAnimator);
            } else {
                // Swapping banners keeps the container in place; only the new child slides up from
                // below and fades in over 450 ms.
                showAnimator.playTogether(translationAnimator, childAlphaAnimator);
            }

            showAnimator.start();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void scheduleNext(long currentTime) {
        if (handler != null) {

            // A message the list has already moved past (900 with a mark of 1000) waits 2500 ms;
            // one exactly at the mark waits 3000 ms.
            long delay = currentTime < latestTime ? 2500 : 3000;
            handler.postDelayed(updateRunnable, delay);
        }
    }

    public void setHolderVisibility(RecyclerView.ViewHolder holder, int visibility) {
        if (holder != null && holder.itemView != null) {
            holder.itemView.setVisibility(visibility);
        }
    }

    private void animateOut() {

        try {

            // With no child there is nothing to hide, so no callbacks fire and finishRunning is
            // not reached from here.
            if (container.getChildCount() > 0) {
                final View child = container.getChildAt(0);
                ObjectAnimator childAnimator = ObjectAnimator.ofFloat(child, "translationY", 0f, -child.getMeasuredHeight());
                childAnimator.setDuration(640);
                ObjectAnimator containerAlphaAnimator = ObjectAnimator.ofFloat(container, "alpha", 1f, 0f);
                ObjectAnimator containerTranslationAnimator = ObjectAnimator.ofFloat(container, "translationY", 0, -container.getMeasuredHeight());
                containerAlphaAnimator.setStartDelay(320);
                containerTranslationAnimator.setStartDelay(320);
                hideAnimator = new AnimatorSet();
                hideAnimator.playTogether(childAnimator, containerAlphaAnimator, containerTranslationAnimator);
                // The set's 740 ms applies to all three animations. The container fade and rise
                // start 320 ms in, so the hide ends at 1060 ms.
                hideAnimator.setDuration(740);
                hideAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (dismissListener != null) {
                            // Signals that the hide has begun; StickyFrameLayout uses this to
                            // block opening its guide meanwhile.
                            dismissListener.onShown();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        if (dismissListener != null) {
                            // onDismiss runs before onHidden, so the layout still counts as
                            // dismissing while it closes its guide.
                            dismissListener.onDismiss();
                            dismissListener.onHidden();
                        }
                        finishRunning();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                hideAnimator.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Clears the run, empties the container, and posts one more check, so messages queued during
     * the hide can start a new run. If none qualify, animateOut finds an empty container and
     * stops. Listeners get false.
     */
    public void finishRunning() {
        try {
            scheduled = false;
            container.removeAllViews();
            handler.post(updateRunnable);
            if (runningListener != null) {
                runningListener.onRunningChanged(scheduled);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public int getOffset() {
        return 0;
    }

    @Override
    void bindSticky(RecyclerView.Adapter adapter, int firstItemPosition) {
        if (this.adapter == null) {
            this.adapter = adapter;
        }
        // With nothing queued, latestTime is not advanced either.
        if (container == null || messageQueue.size() == 0) {
            return;
        }


        LivingRoomMessageEvent message = ((ISticky) adapter).getMessageAt(firstItemPosition);
        if (message == null) {
            return;
        }

        long currentTime = message.createTime;

        // The mark only moves forward: after reaching 1000, scrolling back to 800 keeps 1000.
        if (currentTime > latestTime) {
            latestTime = currentTime;
            long peekTime = getHeadTime();
            // start showing once the list has scrolled past the head message
            if ((!scheduled) && peekTime > 0 && currentTime >= peekTime && handler != null) {

                // Set before posting, so further scrolls during the run post nothing more.
                // peekTime of 0 means the queue is empty.
                scheduled = true;
                handler.post(updateRunnable);

            }
        }


    }

    /**
     * Returns 0 for an empty queue, which bindSticky treats as nothing to show.
     */
    private long getHeadTime() {
        if (messageQueue.size() > 0) {
            return messageQueue.peek().createTime;
        } else {
            return 0;
        }
    }

    @Override
    public void enqueueMessage(LivingRoomMessageEvent messageText) {
        // Appended without sorting, so a notice with an earlier time that arrives late waits
        // behind newer ones.
        messageQueue.add(messageText);
    }


    private void createHolder(ISticky adapter) {

        // Built at most once. The adapter's item view must carry LinearLayout.LayoutParams and its
        // holder must be a LivingRoomChatViewHolder, or these casts throw. The margins are 12 dp
        // on the sides and 8 dp above and below.
        if (stickyHolder == null) {
            if (adapter != null && container != null) {
                RecyclerView.ViewHolder viewHolder = adapter.createViewHolder(container);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.itemView.getLayoutParams();

                int horizonMargin = DensityUtil.dip2px(NiMoApplication.getContext(), 12);
                int verticalMargin = DensityUtil.dip2px(NiMoApplication.getContext(), 8);

                params.setMargins(horizonMargin, verticalMargin, horizonMargin, verticalMargin);
                ((LivingRoomChatViewHolder) viewHolder).setStickyMode(true);
                stickyHolder = viewHolder;
            }

        }
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setRunningListener(VipRunningListener runningListener) {
        this.runningListener = runningListener;
    }

    /**
     * Cancelling an animator still fires its end callback, so scheduleNext or finishRunning may
     * post another check. Pending checks are removed after the cancels, and a run left open ends
     * here, so the next message can start a new one.
     */
    public void release() {
        if (messageQueue != null) {
            messageQueue.clear();
            // Listeners are removed before cancel so the cancelled slide-up does not call
            // showMessage.
            if (translateAnimator != null) {
                translateAnimator.removeAllListeners();
                translateAnimator.cancel();
            }
            if (showAnimator != null) {
                showAnimator.cancel();
            }
            if (hideAnimator != null) {
                hideAnimator.cancel();
            }
            if (scheduled) {
                finishRunning();
            }
            handler.removeCallbacks(updateRunnable);
        }
    }

    /**
     * Told true when a slide-in starts and false when finishRunning ends the run.
     */
    public interface VipRunningListener {
        void onRunningChanged(boolean running);
    }

    /**
     * onShown fires when the hide animation starts; onDismiss and then onHidden fire when it ends.
     */
    public interface DismissListener {
        void onDismiss();

        void onShown();

        void onHidden();
    }
}
