/*
 * EditText that takes its typeface from a custom textStyleName attribute. It looks the font up
 * through FontCache and falls back to Typeface.DEFAULT when the name is missing or no font is
 * returned.
 */
package com.ll.zshm.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ll.zshm.R;
import com.ll.zshm.utils.FontCache;

@SuppressLint("AppCompatCustomView")
public class FontEditText extends EditText {

    /**
     * Created without attributes, so no font lookup runs and the EditText keeps its default
     * typeface.
     */
    public FontEditText(Context context) {
        super(context);
    }

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFontTextView(context, attrs);
    }

    public FontEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFontTextView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FontEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initFontTextView(context, attrs);
    }

    private void initFontTextView(Context context, AttributeSet attrs) {
        TypedArray textStyle = context.obtainStyledAttributes(attrs, R.styleable.FontEditText);
        // getString returns null when the attribute is not set, and selectTypeFace turns that into
        // a null typeface.
        String textStyleName = textStyle.getString(R.styleable.FontEditText_textStyleName);
        Typeface typeface = selectTypeFace(context, textStyleName);
        if (typeface != null) {
            setTypeface(typeface);
        } else {
            setTypeface(Typeface.DEFAULT);
        }
        // Recycled once the value is read, because TypedArray instances are shared and must be
        // returned.
        textStyle.recycle();
    }

    private Typeface selectTypeFace(Context context, String fontName) {
        Typeface tempTypeface = null;
        // An empty or null name skips the cache lookup and returns null.
        if (!TextUtils.isEmpty(fontName)) {
            tempTypeface = FontCache.getTypeface(fontName, context);
        }
        return tempTypeface;

    }
}
