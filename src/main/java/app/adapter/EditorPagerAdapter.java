/*
 * Serves the pages of a ViewPager as fragments. With pageType 0 it offers two pages, a
 * list-of-photos fragment and a grid-of-photos fragment, titled from string resources. With
 * pageType 1 it offers ten pages taken from fields of the EditImageActivity. Each fragment is
 * stored under a tag built from the pager id and the position, so it can be found again and
 * reattached. Every change is gathered into one shared FragmentTransaction, begun lazily by
 * instantiateItem, destroyItem or setPrimaryItem and committed at once by finishUpdate. That order
 * relies on the pager calling startUpdate first and finishUpdate last.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import app.hilt.GridPhotosFragment;
import app.hilt.ListPhotosFragment;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.EditImageActivity;

import editor.ui.EditorFragment;
import ui.BaseBindingFragment;

/**
 * The three constructors differ only in pageType and context, and every constructor sets behavior
 * to 0.
 */
public final class EditorPagerAdapter extends PagerAdapter {
    /**
     * Selects both the page count and the page source: 0 for the two photo pages, anything else
     * for the ten editor pages.
     */
    public int pageType;
    /**
     * Stays null with the single-argument constructor, so titles come out null and only pageType 0
     * pages can be built.
     */
    public Context context;
    public final FragmentManager fragmentManager;
    /**
     * Always 0 here, so the visibility code below takes the setUserVisibleHint branches rather
     * than the setMaxLifecycle ones.
     */
    public final int behavior;
    /**
     * The transaction shared across one update pass; it is null between a commit in finishUpdate
     * and the next call that needs it.
     */
    public FragmentTransaction fragmentTransaction = null;
    /**
     * The page last made primary; it is compared by identity so that setPrimaryItem does work only
     * when the page changes.
     */
    public Fragment currentPrimaryFragment = null;
    /**
     * Set only while a commit runs, so a nested finishUpdate during that commit drops its
     * transaction instead of committing again.
     */
    public boolean transactionRunning;

    public EditorPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.behavior = 0;
    }

    /**
     * Used for the two photo pages; the context is needed for the page titles.
     */
    public EditorPagerAdapter(Context context, FragmentManager fragmentManager) {
        this(fragmentManager);
        pageType = 0;
        this.context = context;
    }

    /**
     * Used for the editor pages; getItem later casts the stored context back to EditImageActivity.
     */
    public EditorPagerAdapter(EditImageActivity editImageActivity, FragmentManager fragmentManager) {
        this(fragmentManager);
        pageType = 1;
        this.context = editImageActivity;
    }

    /**
     * Detaches rather than removes, so the fragment and its state stay in the manager under its
     * tag and instantiateItem can reattach it. A fragment owned by another manager is refused with
     * an exception.
     */
    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (this.fragmentTransaction == null) {
            FragmentManager fragmentManager = this.fragmentManager;
            fragmentManager.getClass();
            this.fragmentTransaction = fragmentManager.beginTransaction();
        }
        FragmentTransaction transaction = this.fragmentTransaction;
        transaction.getClass();
        FragmentManager attachedManager = fragment.isAdded() ? fragment.getParentFragmentManager() : null;
        if (attachedManager != null && attachedManager != this.fragmentManager) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
        }
        transaction.detach(fragment);
        // Forgets the primary page when it leaves, so a later setPrimaryItem does not adjust a
        // detached fragment.
        if (fragment.equals(this.currentPrimaryFragment)) {
            this.currentPrimaryFragment = null;
        }
    }

    /**
     * Commits everything queued since the last update in one synchronous step. State loss is
     * allowed, so a commit after the host saved its state does not throw.
     */
    @Override
    public final void finishUpdate(ViewGroup viewGroup) {
        FragmentTransaction transaction = this.fragmentTransaction;
        if (transaction != null) {
            if (!this.transactionRunning) {
                try {
                    this.transactionRunning = true;
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    this.transactionRunning = false;
                }
            }
            // Cleared whether or not the commit ran, so the next pass starts a fresh transaction.
            this.fragmentTransaction = null;
        }
    }

    /**
     * Page count follows pageType: 2 for type 0, and 10 for any other value, matching the ten
     * cases in getItem.
     */
    @Override
    public final int getCount() {
        switch (pageType) {
            case 0:
                return 2;
            default:
                return 10;
        }
    }

    /**
     * Only type 0 has titles: position 0 gives the edgeDetection string and 1 gives filter. Other
     * positions and a null context give null.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        switch (pageType) {
            case 0:
                String title = null;
                if (position == 0) {
                    if (this.context != null) {
                        title = this.context.getString(R.string.edgeDetection);
                    }
                } else if (position == 1) {
                    if (this.context != null) {
                        title = this.context.getString(R.string.filter);
                    }
                }
                return title;
            default:
                return super.getPageTitle(position);
        }
    }

    /**
     * Reuses a fragment the manager still holds under the page tag; otherwise it builds one with
     * getItem and queues an add into the pager's container.
     */
    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        FragmentManager fragmentManager = this.fragmentManager;
        if (this.fragmentTransaction == null) {
            fragmentManager.getClass();
            this.fragmentTransaction = fragmentManager.beginTransaction();
        }
        long itemId = position;
        // With pager id 7 and position 1 the tag is "android:switcher:7:1", the same key
        // destroyItem leaves the fragment under.
        Fragment fragment = fragmentManager.findFragmentByTag("android:switcher:" + viewGroup.getId() + ":" + itemId);
        if (fragment != null) {
            FragmentTransaction transaction = this.fragmentTransaction;
            transaction.getClass();
            transaction.attach(fragment);
        } else {
            fragment = getItem(position);
            this.fragmentTransaction.add(viewGroup.getId(), fragment, "android:switcher:" + viewGroup.getId() + ":" + itemId);
        }
        // Every page except the current primary one starts with its menu hidden and its visibility
        // hint false; setPrimaryItem later turns them on for the shown page.
        if (fragment != this.currentPrimaryFragment) {
            if (fragment.isMenuVisible()) {
                fragment.setMenuVisibility(false);
            }
            if (this.behavior == 1) {
                this.fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            } else {
                fragment.setUserVisibleHint(false);
            }
        }
        return fragment;
    }

    /**
     * A page object matches a view only if that view is the fragment's root view.
     */
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    /**
     * Swaps visibility between the old and new primary page: the old one loses its menu and hint,
     * the new one gains them.
     */
    @Override
    public final void setPrimaryItem(ViewGroup viewGroup, int position, Object object) {
        Fragment fragment = (Fragment) object;
        Fragment previousPrimary = this.currentPrimaryFragment;
        if (fragment != previousPrimary) {
            FragmentManager fragmentManager = this.fragmentManager;
            int behavior = this.behavior;
            if (previousPrimary != null) {
                if (previousPrimary.isMenuVisible()) {
                    previousPrimary.setMenuVisibility(false);
                }
                if (behavior == 1) {
                    if (this.fragmentTransaction == null) {
                        fragmentManager.getClass();
                        this.fragmentTransaction = fragmentManager.beginTransaction();
                    }
                    // This is the same fragment as previousPrimary, capped at STARTED so that only
                    // the new page reaches RESUMED.
                    this.fragmentTransaction.setMaxLifecycle(this.currentPrimaryFragment, Lifecycle.State.STARTED);
                } else {
                    previousPrimary.setUserVisibleHint(false);
                }
            }
            if (!fragment.isMenuVisible()) {
                fragment.setMenuVisibility(true);
            }
            if (behavior == 1) {
                if (this.fragmentTransaction == null) {
                    fragmentManager.getClass();
                    this.fragmentTransaction = fragmentManager.beginTransaction();
                }
                this.fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            } else {
                fragment.setUserVisibleHint(true);
            }
            this.currentPrimaryFragment = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        // Page tags embed the pager id, so a pager without an id is rejected.
        if (viewGroup.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    /**
     * For type 0, position 0 builds a ListPhotosFragment, 1 a GridPhotosFragment, and any other
     * position throws. Other types return the activity's page fields.
     */
    public final Fragment getItem(int position) {
        switch (pageType) {
            case 0:
                BaseBindingFragment fragment = null;
                if (position != 0) {
                    if (position == 1) {
                        fragment = new GridPhotosFragment();
                    } else {
                        throw new IllegalArgumentException("Invalid position: " + position);
                    }
                } else {
                    fragment = new ListPhotosFragment();
                }
                return fragment;
            default:
                // This cast happens outside the try, so a context that is not an EditImageActivity
                // makes the exception leave the method.
                EditImageActivity editImageActivity = (EditImageActivity) this.context;
                try {
                    switch (position) {
                        case 0:
                            return editImageActivity.firstPageFragment;
                        case 1:
                            return editImageActivity.secondPageFragment;
                        case 2:
                            return editImageActivity.thirdPageFragment;
                        case 3:
                            return editImageActivity.fourthPageFragment;
                        case 4:
                            return editImageActivity.fifthPageFragment;
                        case 5:
                            return editImageActivity.sixthPageFragment;
                        case 6:
                            return editImageActivity.seventhPageFragment;
                        case 7:
                            return editImageActivity.eighthPageFragment;
                        case 8:
                            return editImageActivity.ninthPageFragment;
                        case 9:
                            return editImageActivity.tenthPageFragment;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    Log.e("BottomGalleryAdapter", "Error getting item at index: " + position, e);
                }
                // Positions outside 0 to 9 fall through to a new EditorFragment; so does an
                // exception while reading the fields, after it is logged.
                return new EditorFragment();
        }
    }
}
