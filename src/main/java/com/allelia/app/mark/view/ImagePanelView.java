/*
 * Draws a stack of page images read from files, with rectangles outlined over them at positions
 * taken from a JSON list, all enlarged by a shared scale. The Map constructor supplies the path
 * parts, the page names and the rectangles. On every pass, onDraw decodes each page from disk,
 * scales it, stacks the pages top to bottom and then outlines each rectangle. initImage swaps the
 * name part of the paths and redraws. Touch handling only records where a tap ended and whether a
 * move happened.
 */
package com.allelia.app.mark.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.allelia.app.mark.model.MarkBean;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImagePanelView extends View {
    private ImagePanelView imageIv;
    private Context context;
    private Bitmap bitmap;
    private float actionX;
    private float actionY;
    private int dafenkuangColor = Color.RED;
    /**
     * Applied to pages and rectangles alike at the next draw. At 2, a 400 by 600 page is drawn 800
     * by 1200. Changing the value does not request a redraw.
     */
    public float scale = 2;
    private Map map = null;
    private String imageurl = null;
    private String[] pagenames = null;
    private String imagename = null;
    private JSONArray subitem = null;
    private boolean isGustureMove = false;
    private List<MarkBean.DataBean.TaskBean> mList;

    public ImagePanelView(Context context) {
        super(context);
        this.context = context;

    }

    public ImagePanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    public ImagePanelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

    }

    /**
     * The only constructor that fills the drawing inputs. The map holds imageurl and imagename as
     * objects turned into text, pagenames as a String[] and subitem as a JSONArray.
     */
    public ImagePanelView(Context context, Map map) {
        super(context);
        this.setScrollbarFadingEnabled(true);
        this.map = map;
        imageurl = map.get("imageurl").toString();
        pagenames = (String[]) map.get("pagenames");
        imagename = map.get("imagename").toString();
        subitem = (JSONArray) map.get("subitem");

    }

    /**
     * Only the middle part of each page path changes, and the next draw reloads every page under
     * the new name.
     */
    public void initImage(String imagename) {
        this.imagename = imagename;
        this.invalidate();
    }

    private static class ImageIcon {
        private Bitmap image;

        /** Reads the image file at the path; null when it is missing or unreadable. */
        public ImageIcon(String imagePath) {
            image = BitmapFactory.decodeFile(imagePath);
        }

        public Bitmap getImage() {
            return image;
        }

        public void setImage(Bitmap image) {
            this.image = image;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Any failure ends this pass and is printed, leaving whatever was already drawn. Failures
        // include an unreadable page that decodes to null, a missing JSON key and a non-numeric
        // coordinate.
        try {
            Paint paint = new Paint();
            int h = 0;
            for (int i = 0; i < pagenames.length; i++) {
                String pagename = pagenames[i];

                // The three parts are joined with no separator, so "dir/" + "img" + "1.png" reads
                // dir/img1.png.
                String imagepath = imageurl + imagename + pagename;
                bitmap = new ImageIcon(imagepath).getImage();

                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // createBitmap with the scale matrix returns the resized copy drawn below. At
                // scale 1, the decoded bitmap is drawn as is.
                if (scale != 1) {
                    Matrix matrix = new Matrix();
                    matrix.postScale(scale, scale);// 长和宽放大缩小的比例
                    bitmap = Bitmap
                            .createBitmap(bitmap, 0, 0, width, height, matrix,
                                    true);
                }
                canvas.drawBitmap(bitmap, 0, h, paint);
                // Each page starts where the one above ended, as drawn. With two pages drawn 800
                // pixels tall, the second one is drawn at y = 800.
                h += bitmap.getHeight();
            }
            // 画答题得分框
            paint.setColor(dafenkuangColor);
            for (int i = 0; i < subitem.length(); i++) {
                JSONObject scoreobj = subitem.getJSONObject(i);
                String ltxf = scoreobj.getString("ltx");
                String ltyf = scoreobj.getString("lty");
                String rbxf = scoreobj.getString("rbx");
                String rbyf = scoreobj.getString("rby");
                // Coordinates arrive as strings, are parsed as doubles, truncated toward zero and
                // then scaled: "12.7" becomes 12 and, at scale 2, is drawn at 24. The rectangles
                // are measured from the top of the view, not offset by the page heights.
                int ltx1 = new Double(ltxf).intValue();
                int lty1 = new Double(ltyf).intValue();
                int rbx1 = new Double(rbxf).intValue();
                int rby1 = new Double(rbyf).intValue();

                paint.setStyle(Paint.Style.STROKE);
                // The boxes are in page pixels, so they take the pages' scale.
                canvas.drawRect(ltx1 * scale, lty1 * scale, rbx1 * scale, rby1 * scale, paint);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Other actions, including pointer down and up, fall through and return true.
        switch (event.getAction()) {
            // A down event clears the move flag so each gesture starts fresh. A move sets the flag
            // and returns false, leaving that event unconsumed, and only the point where the
            // finger lifts is stored.
            case MotionEvent.ACTION_DOWN:
                isGustureMove = false;
                break;
            case MotionEvent.ACTION_UP:
                actionX = event.getX();
                actionY = event.getY();

                break;
            case MotionEvent.ACTION_MOVE:
                isGustureMove = true;
                return false;
        }
        return true;
    }
}
