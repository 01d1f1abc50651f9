/*
 * Extends the header click routing to the sliding menu: when MenuFragment reports it was created,
 * this listener registers itself on that fragment.
 */
package com.pellavia.kj.ui.activity;

import com.pellavia.kj.fragment.MenuFragment;

class MenuActionListener extends HeaderActionListener implements MenuFragment.MenuListener {

    MenuActionListener(MainActivity main) {
        super(main);
    }

    @Override
    public void onMenuCreated(MenuFragment fragment) {
        fragment.setMenuListener(this);
    }
}
