// Stand-in for com.yuyh.imgsel (ImageSelector, ISListActivity): a small replacement written from this app's
// callers. Lists the image files of the device's Pictures directory and of the app's external files dir;
// the chosen paths are returned with RESULT_OK in the extra "result" (ArrayList<String>).
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class ISListActivity extends Activity {
    public static final String EXTRA_CONFIG = "config";
    public static final String EXTRA_RESULT = "result";

    private ISListConfig config;
    private final List<File> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private TextView confirmTv;
    private ImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        config = (ISListConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (config == null) {
            config = new ISListConfig.Builder().build();
        }
        getWindow().setStatusBarColor(config.statusBarColor);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        // 标题栏：返回、标题、（多选时）确定
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(config.titleBgColor);
        ImageView backImg = new ImageView(this);
        backImg.setPadding(dp(12), dp(12), dp(12), dp(12));
        if (config.backResId != 0) {
            backImg.setImageResource(config.backResId);
        }
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        backImg.setOnClickListener(back);
        bar.addView(backImg, new LinearLayout.LayoutParams(dp(48), dp(48)));
        TextView backTv = new TextView(this);
        backTv.setText("返回");
        backTv.setTextColor(config.titleColor);
        backTv.setPadding(0, dp(12), dp(12), dp(12));
        backTv.setOnClickListener(back);
        bar.addView(backTv);
        TextView titleTv = new TextView(this);
        titleTv.setText(config.title);
        titleTv.setTextColor(config.titleColor);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        bar.addView(titleTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        confirmTv = new TextView(this);
        confirmTv.setBackgroundColor(config.btnBgColor);
        confirmTv.setTextColor(config.btnTextColor);
        confirmTv.setPadding(dp(12), dp(6), dp(12), dp(6));
        confirmTv.setVisibility(config.multiSelect ? View.VISIBLE : View.GONE);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selected.isEmpty()) {
                    finishWithResult();
                }
            }
        });
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        confirmParams.rightMargin = dp(12);
        bar.addView(confirmTv, confirmParams);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        GridView gridView = new GridView(this);
        gridView.setNumColumns(3);
        gridView.setHorizontalSpacing(dp(2));
        gridView.setVerticalSpacing(dp(2));
        root.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView emptyTv = new TextView(this);
        emptyTv.setText("没有图片");
        emptyTv.setGravity(Gravity.CENTER);
        root.addView(emptyTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        gridView.setEmptyView(emptyTv);
        setContentView(root);

        loadImages();
        gridView.setAdapter(adapter = new ImageAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onImageClick(images.get(position).getAbsolutePath());
            }
        });
        updateConfirm();
    }

    private void onImageClick(String path) {
        if (!config.multiSelect) {
            selected.clear();
            selected.add(path);
            finishWithResult();
            return;
        }
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (config.maxNum > 0 && selected.size() >= config.maxNum) {
            Toast.makeText(this, "最多选择" + config.maxNum + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        updateConfirm();
        adapter.notifyDataSetChanged();
    }

    private void updateConfirm() {
        confirmTv.setText(config.maxNum > 0 ? "确定(" + selected.size() + "/" + config.maxNum + ")" : "确定");
    }

    private void finishWithResult() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, new ArrayList<>(selected)));
        finish();
    }

    /**
     * 系统图片目录与应用外部文件目录下的图片，新的在前
     */
    private void loadImages() {
        images.clear();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        collect(getExternalFilesDir(null));
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
    }

    private void collect(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isDirectory()) {
                collect(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp")) {
                images.add(file);
            }
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(ISListActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                int size = getResources().getDisplayMetrics().widthPixels / 3;
                imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            }
            String path = images.get(position).getAbsolutePath();
            // 选中的图片加边框并变淡
            boolean isSelected = selected.contains(path);
            int border = isSelected ? dp(4) : 0;
            imageView.setPadding(border, border, border, border);
            imageView.setBackgroundColor(isSelected ? Color.parseColor("#3F51B5") : Color.TRANSPARENT);
            imageView.setAlpha(isSelected ? 0.6f : 1f);
            ISNav.getInstance().displayImage(ISListActivity.this, path, imageView);
            return imageView;
        }
    }
}
