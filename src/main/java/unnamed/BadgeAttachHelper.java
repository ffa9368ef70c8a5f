/*
 * Static helpers that attach or detach a BadgeDrawable on an anchor view and save or restore a set
 * of badges by id. On API 18 and above, a badge whose d() returns null goes into the anchor's view
 * overlay. Otherwise it is set as the foreground of d()'s result. attachBadge always sets the
 * bounds first and only then places the drawable. saveBadgeStates and restoreBadgeStates are
 * inverses that keep each entry's integer id.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.internal.ParcelableSparseArray;

public class BadgeAttachHelper
{
    /**
     * API 18 is Jelly Bean MR2, the level that added View.getOverlay(). This flag chooses between
     * the overlay path and the foreground path.
     */
    public static final boolean isPreJellyBeanMr2 = Build.VERSION.SDK_INT < 18;

    /**
     * The casts truncate toward zero. For example, center 10 with half-width 2.5 gives left 7
     * (from 7.5) and right 12 (from 12.5), so the width stays 5.
     */
    public static void setRectFromCenter(Rect outRect, float centerX, float centerY, float halfWidth, float halfHeight)
    {
        outRect.set((int) (centerX - halfWidth), (int) (centerY - halfHeight), (int) (centerX + halfWidth), (int) (centerY + halfHeight));
    }

    public static void updateBadgeBounds(final BadgeDrawable badgeDrawable, final View anchorView, final FrameLayout customBadgeParent)
    {
        // getDrawingRect returns the anchor's own coordinates, offset by its scroll position. The
        // badge therefore starts with the anchor's full visible area as its bounds, and then
        // a(...) is called.
        Rect localRectangle = new Rect();
        anchorView.getDrawingRect(localRectangle);
        badgeDrawable.setBounds(localRectangle);

        badgeDrawable.a(anchorView, customBadgeParent);
    }

    public static void attachBadge(final BadgeDrawable badgeDrawable, final View anchorView, final FrameLayout customBadgeParent)
    {
        updateBadgeBounds(badgeDrawable, anchorView, customBadgeParent);

        // When d() returns non-null, the badge is drawn as that view's foreground and the overlay
        // is not used.
        if (badgeDrawable.d() != null)
        {
            badgeDrawable.d().setForeground(badgeDrawable);
        }
        else
        {
            // Below API 18 there is no view overlay to fall back on, so a null d() there is
            // rejected instead of being ignored.
            if (isPreJellyBeanMr2)
            {
                throw new IllegalArgumentException("Trying to reference null customBadgeParent");
            }
            anchorView.getOverlay().add(badgeDrawable);
        }
    }

    public static void detachBadge(BadgeDrawable badgeDrawable, View anchorView)
    {
        // A null badge is a no-op, so callers can detach even when nothing was attached.
        if (badgeDrawable == null)
        {
            return;
        }
        if (!(isPreJellyBeanMr2) && badgeDrawable.d() == null)
        {
            anchorView.getOverlay().remove(badgeDrawable);
        }
        else
        {
            badgeDrawable.d().setForeground(null);
        }
    }

    public static ParcelableSparseArray saveBadgeStates(SparseArray<BadgeDrawable> badges)
    {
        ParcelableSparseArray savedBadges = new ParcelableSparseArray();

        // The loop walks the sparse array by index, so keys keep their relative order. It fails at
        // the first null value and returns nothing partial.
        for (int entry = 0; entry < badges.size(); entry++)
        {
            int id = badges.keyAt(entry);
            BadgeDrawable badgeDrawable = badges.valueAt(entry);
            if (badgeDrawable == null)
            {
                throw new IllegalArgumentException("badgeDrawable cannot be null");
            }
            savedBadges.put(id, badgeDrawable.g());
        }
        return savedBadges;
    }

    public static SparseArray<BadgeDrawable> restoreBadgeStates(Context context, ParcelableSparseArray savedStates)
    {
        // The array is presized to the saved count. Each restored badge goes back under the same
        // id it was saved with.
        SparseArray<BadgeDrawable> array = new SparseArray(savedStates.size());

        for (int entry = 0; entry < savedStates.size(); entry++)
        {
            int id = savedStates.keyAt(entry);
            BadgeDrawable.SavedState savedState = (BadgeDrawable.SavedState) savedStates.valueAt(entry);
            if (savedState == null)
            {
                throw new IllegalArgumentException("BadgeDrawable's savedState cannot be null");
            }
            array.put(id, BadgeDrawable.a(context, savedState));
        }
        return array;
    }
}
