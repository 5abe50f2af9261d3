// Stand-in for MVPArms (com.jess.arms) ImageLoader: only injected by the app, which loads no images
// through it.
package com.jess.arms.http.imageloader;

public class ImageLoader {
}
