// Stand-in for MVPArms (com.jess.arms) IPresenter.
package com.jess.arms.mvp;

public interface IPresenter {

    /**
     * Called by the owning activity or fragment when it is destroyed.
     */
    void onDestroy();
}
