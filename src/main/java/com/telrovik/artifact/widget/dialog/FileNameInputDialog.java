/*
 * Builds a full-screen, cancelable dialog that asks for a new file name and hands the name to a
 * listener only after it passes every check. The Builder collects the listener, the current name
 * and the file type. create() inflates the layout, stretches the window, makes the status bar
 * transparent and wires the two buttons. The confirm handler reads name, type and listener from
 * the Builder when it is tapped, not when create() runs.
 */
package com.telrovik.artifact.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telrovik.artifact.R;
import com.telrovik.artifact.utils.FileUtils;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;

import java.lang.reflect.Field;

public class FileNameInputDialog extends Dialog {

    public FileNameInputDialog(Context context) {
        super(context);
    }

    public FileNameInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected FileNameInputDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        View viewBg;
        private Context context;
        private BaseAdapterOnClick listener;
        private boolean isHideBg = false;
        /**
         * name is the existing name that the input must differ from, and type is the extension
         * checked on disk without its dot.
         */
        private String name,type;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOkListener(BaseAdapterOnClick listener) {
            this.listener = listener;
            return this;
        }

        public Builder setShowBg(boolean isHideBg) {
            this.isHideBg = isHideBg;
            return this;
        }
        /**
         * type is joined after a dot, so pass it without one, for example "mp3" rather than
         * ".mp3".
         */
        public Builder setName(String name,String type) {
            this.name = name;
            this.type = type;
            return this;
        }
        public FileNameInputDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            final FileNameInputDialog dialog = new FileNameInputDialog(context,R.style.ActionSheetDialogStyle);
            View layout = inflater.inflate(R.layout.dialog_filename_input, null);
            dialog.setContentView(layout);
            // The params are changed after setContentView, when the window exists. With
            // MATCH_PARENT on both sides and zero decor padding, the layout fills the whole
            // screen.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dialog.getWindow().setAttributes(lp);
            dialog.setCancelable(true);
            // On Lollipop and later the window draws its own status bar background, and that
            // background is made translucent and transparent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
                // On N and later, reflection sets the decor view's semi-transparent status bar
                // color to transparent. Any exception is swallowed, which leaves the default tint
                // in place.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                        Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                        field.setAccessible(true);
                        field.setInt(dialog.getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
                    } catch (Exception e) {
                    }
                }
            }

            viewBg = layout.findViewById(R.id.view_bg);
            EditText etFilename = layout.findViewById(R.id.et_filename);
            TextView tv_no = layout.findViewById(R.id.tv_no);
            // Cancel just closes the dialog and sends no callback.
            tv_no.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            TextView tv_yes = layout.findViewById(R.id.tv_yes);
            tv_yes.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The checks run in order: empty input, a dot in the name, the same name as
                    // before, then an existing file. Each failure shows a toast and returns, so
                    // the dialog stays open.
                    String filename = etFilename.getText().toString();
                    if (TextUtils.isEmpty(filename)) {
                        Toast.makeText(context, "请输入文件名", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Any dot is rejected, so the user cannot type an extension; the extension
                    // always comes from type.
                    if (filename.indexOf(".") != -1) {
                        ToastUtils.showShort("文件名中不能包含.等特殊字符");
                        return;
                    }
                    String endString = "."+type;
                    // This is an exact, case-sensitive comparison with the name given to setName.
                    // If name is null it never matches.
                    if (filename.equals(name)) {
                        ToastUtils.showShort("名字重复,请更换名字");
                        return;
                    }
                    // Example: with name "song" and type "mp3", the path checked is the save path
                    // + "/song.mp3".
                    boolean isExist = FileUtils.isPathExist(FileUtils.getSavePath(context)+"/"+filename + endString);
                    if (isExist) {
                        ToastUtils.showShort("文件名已存在,请重新输入");
                        return;
                    }else {
                        // The listener gets position 0 and the bare name as its payload. The
                        // dialog closes only when a listener is set; otherwise a valid tap does
                        // nothing.
                        if (listener != null) {
                            listener.baseOnClick(v, 0, filename);
                            dialog.dismiss();
                        }
                    }
                }
            });
            return dialog;
        }
    }
}
