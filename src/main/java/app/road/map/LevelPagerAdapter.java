package app.road.map;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import e.p.a.n_2;

import java.util.List;

import n.r.c.i_2;

public final class LevelPagerAdapter extends n_2 {

  public List<? extends Fragment> fragments;

  @Override
  public int e() {
    return this.fragments.size();
  }

  @Override
  public Fragment v(int position) {
    // position must be within the current fragments list.
    return this.fragments.get(position);
  }

  public LevelPagerAdapter(FragmentManager fm) {
    super(fm);
    i_2.e(fm, "fm");
    this.fragments = n.m.n_2.i();
  }

  public final void setFragments(List<? extends Fragment> list) {
    // Passing the list already held does nothing. Otherwise a null list is replaced by an empty
    // one before l() is called.
    if (!i_2.a((Object) this.fragments, (Object) list)) {
      List<? extends Fragment> list2 = n.m.n_2.i();
      if (list != null) {
        list2 = list;
      }
      this.fragments = list2;
      l();
    }
  }

  // Always report the page as changed so fragments are rebuilt after an update.
  @Override
  public int f(Object fragment) {
    i_2.e(fragment, "fragment");
    return -2;
  }
}
