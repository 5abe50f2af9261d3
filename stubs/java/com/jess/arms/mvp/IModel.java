// Stand-in for MVPArms (com.jess.arms) IModel: the data side of a screen's MVP contract.
package com.jess.arms.mvp;

public interface IModel {

    void onDestroy();
}
