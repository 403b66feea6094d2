package app.road.map;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class LevelPagerAdapter extends FragmentStatePagerAdapter {

  public List<? extends Fragment> fragments;

  @Override
  public int getCount() {
    return this.fragments.size();
  }

  @Override
  public Fragment getItem(int position) {
    // position must be within the current fragments list.
    return this.fragments.get(position);
  }

  public LevelPagerAdapter(FragmentManager fm) {
    super(fm);
    Intrinsics.checkNotNullParameter(fm, "fm");
    this.fragments = CollectionsKt.emptyList();
  }

  public final void setFragments(List<? extends Fragment> fragments) {
    // Passing the list already held does nothing. Otherwise a null list is replaced by an empty
    // one before notifyDataSetChanged() is called.
    if (!Intrinsics.areEqual((Object) this.fragments, (Object) fragments)) {
      List<? extends Fragment> newFragments = CollectionsKt.emptyList();
      if (fragments != null) {
        newFragments = fragments;
      }
      this.fragments = newFragments;
      notifyDataSetChanged();
    }
  }

  // Always report the page as changed so fragments are rebuilt after an update.
  @Override
  public int getItemPosition(Object fragment) {
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    return -2;
  }
}
