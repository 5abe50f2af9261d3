// Stand-in for MVPArms (com.jess.arms) Lifecycleable: an owner whose Rx streams RxLifecycleUtils ends
// when it is destroyed. Support activities and fragments already have getLifecycle().
package com.jess.arms.integration.lifecycle;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;

public interface Lifecycleable {

    @NonNull
    Lifecycle getLifecycle();
}
