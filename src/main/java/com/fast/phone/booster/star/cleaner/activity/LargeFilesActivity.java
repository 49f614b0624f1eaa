/*
 * Finds files of at least 10 MB on external storage through the media content provider and lets
 * the user select and delete them. onCreate wires up the views and hands loading to
 * LoadLargeFilesTask, giving it this activity. The activity holds two lists with byte totals, all
 * large files found and the ones selected. The static helpers read and write those fields directly
 * to draw the header and delete button, show the confirm dialogs and run the scan animation.
 * deleteFile removes a file or a whole directory tree, and scanMediaFile asks the system to rescan
 * a path.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.notification.NotificationHelper;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fast.phone.booster.star.cleaner.splash.ConfirmDialogs;
import com.fast.phone.booster.star.cleaner.splash.EventLogger;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.phone.star.clean.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LargeFilesActivity extends BaseActivity {
    private Toolbar toolbar;
    ListView listView;
    LargeFileAdapter adapter;
    View deleteButton;
    View initProgressLayout;
    View headerLayout;
    TextView largeFilesSize;
    TextView largeFilesNum;
    TextView selectedFilesNum;
    ImageView deleteButtonImage;
    View scanLayout;
    ImageView searchIcon;
    View emptyLayout;
    int searchHeight;
    private int margin;
    ObjectAnimator animator;
    com.fast.phone.booster.star.cleaner.view.CustomDialog singleDeleteDialog;
    com.fast.phone.booster.star.cleaner.view.CustomDialog multiDeleteDialog;

    public LargeFilesActivity() {
    }

    /**
     * Files the user has marked and their combined size in bytes; updateDeleteButton enables
     * deletion from the size, not from the list length.
     */
    List selectedFileList= new ArrayList();
    long selectedFilesSize = 0;
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_large_files);

        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.setSupportActionBar(this.toolbar);
        this.toolbar.setNavigationIcon(R.drawable.actionbar_back);

        this.setTitle(getString(R.string.large_files));
        this.listView = (ListView) findViewById(R.id.file_manager_lv);
        this.deleteButton = findViewById(R.id.delete_btn);
        this.deleteButtonImage = (ImageView) findViewById(R.id.delete_btn_image);

        this.initProgressLayout = findViewById(R.id.init_apk_progress_layout);
        this.initProgressLayout.setVisibility(View.GONE);

        this.headerLayout = findViewById(R.id.header_layout);
        this.largeFilesSize = (TextView) findViewById(R.id.large_files_size);
        this.largeFilesNum = (TextView) findViewById(R.id.large_files_num);
        this.selectedFilesNum = (TextView) findViewById(R.id.selected_files_num);
        this.scanLayout = findViewById(R.id.scan_layout);
        this.searchIcon = (ImageView) findViewById(R.id.ic_search_line);
        this.emptyLayout = findViewById(R.id.empty_layout);
        this.searchHeight = this.getResources().getDimensionPixelSize(R.dimen.large_file_search_height);
        this.margin = this.getResources().getDimensionPixelSize(R.dimen.margin_44);



        LoadLargeFilesTask task = new LoadLargeFilesTask(this);
        task.execute(new Void[0]);
        Intent intent = getIntent();
        // Only when launched with target "large_files" (any case) and a from_notification value
        // does it call NotificationHelper.setEnabled with 114 and false and log two events, the
        // first labelled with the from_notification value.
        if (intent != null && intent.getStringExtra("target") != null &&
                intent.getStringExtra("target").equalsIgnoreCase("large_files")) {
            String type = intent.getStringExtra("from_notification");
            if (type != null) {
                NotificationHelper.setEnabled(this, 114, false);
                EventLogger.logEvent(this, "large_files_notice", type);

                EventLogger.logEvent(this, "notification", "click_notice");
            }

        }

    }
    /**
     * All large files found and their combined size in bytes, which updateHeader displays.
     */
    List largeFileList = new ArrayList();
    long largeFilesTotalSize = 0;
    /**
     * Returns the part after the last slash: "/sdcard/a/b.mp4" gives "b.mp4", a name with no slash
     * is returned whole, a path ending in a slash gives an empty string, and null gives null.
     */
    public static String getFileName(String pathandname) {
        if (pathandname == null) {
            return null;
        }
        int start = 0;

        if (pathandname.contains("/")) {
            start = pathandname.lastIndexOf("/") + 1;
        }
        if (start >= 0) {
            return pathandname.substring(start);
        }
        return "";
    }

    public static void scanMediaFile(String filePath, Context context) {
        try {
            // From KitKat on, the media scanner is asked to scan this single path with no MIME
            // type hints; older versions get a MEDIA_MOUNTED broadcast for the file's URI instead.
            // Any exception is swallowed, so a failed request gives no signal.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                MediaScannerConnection.scanFile(context, new String[]{
                        filePath
                }, null, new MediaScanNoOpListener());
            } else {
                Uri fileUri = Uri.fromFile(new File(filePath));
                context.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", fileUri));
            }
        } catch (Exception e) {

        }
    }


    /**
     * Returns 0 when the top-level path is deleted and -1 when it does not exist, is an unreadable
     * directory, or its delete returns false. Directories are emptied depth-first before being
     * removed: a directory holding one file and one empty subdirectory loses the file, then the
     * subdirectory through recursion, then itself, returning 0.
     */
    public static int deleteFile(Context context, String path) {
        int deletedFiles = 0;
        File pathfile = new File(path);
        if (pathfile.exists() && pathfile.isFile()) {
            boolean result = pathfile.delete();
            if (!result)
                deletedFiles = -1;

        } else if (pathfile.exists() && pathfile.isDirectory() && pathfile.canRead()) { // Check the exists path is Directory

            String listfile[] = pathfile.list();

            if (listfile != null && listfile.length == 0) {

                boolean result = pathfile.delete();

                if (!result)
                    deletedFiles = -1;

            } else {

                // Results from the children are not checked here; only whether this directory
                // itself is deleted decides the return value.
                if (listfile != null && listfile.length > 0) {

                    for (int i = 0; i < listfile.length; i++) {

                        File deletefile = new File(pathfile.getAbsolutePath() + "/" + listfile[i]);

                        // checking condition for directory or file
                        if (deletefile.isDirectory()) {

                            deleteFile(context, deletefile.getAbsolutePath());
                        } else if (deletefile.isFile()) {

                            deletefile.delete();

                        }
                    }
                }
                // Also reached when list() returns null, in which case the loop is skipped and a
                // single delete of the directory is tried.
                if (pathfile.exists()) { // Check again the file exists
                    boolean result = pathfile.delete();
                    if (!result)
                        deletedFiles = -1;

                }
            }
        } else {

            deletedFiles = -1;
        }

        return deletedFiles;

    }

    // Picks an icon by the file's extension
    static void setFileTypeIcon(ImageView view, String fileName) {
        // The extension keeps its dot and is matched ignoring case, so "clip.MP4" gives ".MP4" and
        // the video icon, and "a.tar.gz" gives ".gz" and the zip icon. For a name without a dot,
        // lastIndexOf gives -1, substring throws, the extension stays empty and the other-type
        // icon is used.
        String extension = "";
        try {
            extension = fileName.substring(fileName.lastIndexOf("."), fileName.length());
        } catch (IndexOutOfBoundsException e) {
        }
        // Families are tested in order: audio, image, video, apk, archive, txt, pdf, doc, xls,
        // xml/html/epub/umd, then ppt. The first family that matches sets its icon, and anything
        // left over gets icon_other_type.
        if (!extension.equalsIgnoreCase(".mp3") && !extension.equalsIgnoreCase(".m4a") && !extension.equalsIgnoreCase(".aac")
                && !extension.equalsIgnoreCase(".wav") && !extension.equalsIgnoreCase(".flac")) {
            if (!extension.equalsIgnoreCase(".jpeg") && !extension.equalsIgnoreCase(".jpg") && !extension.equalsIgnoreCase(".png")
                    && !extension.equalsIgnoreCase(".gif") && !extension.equalsIgnoreCase(".tiff")) {
                if (!extension.equalsIgnoreCase(".m4v") && !extension.equalsIgnoreCase(".3gp") && !extension.equalsIgnoreCase(".wmv")
                        && !extension.equalsIgnoreCase(".mp4") && !extension.equalsIgnoreCase(".ogg") && !extension.equalsIgnoreCase(".rmvb")) {
                    if (extension.equalsIgnoreCase(".apk")) {
                        view.setImageResource(R.drawable.icon_app_large_file);
                    } else if (!extension.equalsIgnoreCase(".zip") && !extension.equalsIgnoreCase(".rar")
                            && !extension.equalsIgnoreCase(".tar") && !extension.equalsIgnoreCase(".gz")) {
                        if (extension.equalsIgnoreCase(".txt")) {
                            view.setImageResource(R.drawable.icon_txt);
                        } else if (extension.equalsIgnoreCase(".pdf")) {
                            view.setImageResource(R.drawable.icon_pdf);
                        } else if (!extension.equalsIgnoreCase(".doc") && !extension.equalsIgnoreCase(".dot")) {
                            if (!extension.equalsIgnoreCase(".xls") && !extension.equalsIgnoreCase(".xlt")
                                    && !extension.equalsIgnoreCase(".xla")) {
                                if (!extension.equalsIgnoreCase(".xml") && !extension.equalsIgnoreCase(".html")
                                        && !extension.equalsIgnoreCase(".epub") && !extension.equalsIgnoreCase(".umd")) {
                                    if (!extension.equalsIgnoreCase(".ppt") && !extension.equalsIgnoreCase(".pot")
                                            && !extension.equalsIgnoreCase(".ppa") && !extension.equalsIgnoreCase(".pps")) {
                                        view.setImageResource(R.drawable.icon_other_type);
                                    } else {
                                        view.setImageResource(R.drawable.icon_ppt);
                                    }
                                } else {
                                    view.setImageResource(R.drawable.icon_doc_default);
                                }
                            } else {
                                view.setImageResource(R.drawable.icon_xls);
                            }
                        } else {
                            view.setImageResource(R.drawable.icon_doc);
                        }
                    } else {
                        view.setImageResource(R.drawable.icon_zip);
                    }
                } else {
                    view.setImageResource(R.drawable.icon_video);
                }
            } else {
                view.setImageResource(R.drawable.icon_image);
            }
        } else {
            view.setImageResource(R.drawable.icon_music);
        }
    }

    static void showDeleteFileDialog(LargeFilesActivity activity, Context context, LargeFileItem item) {
        // The parent directory is shown: "/sdcard/Movies/a.mp4" gives "/sdcard/Movies", while a
        // file directly under root (slash at index 0) or a path with no slash gives "/".
        int lastSlash = item.path.lastIndexOf('/');
        String parentPath = lastSlash > 0 ? item.path.substring(0, lastSlash) : "/";
        // Message is the formatted size, a line break, then the path label followed by the parent
        // directory.
        String message = AppUtils.formatSize(item.size) + "\n" + context.getString(R.string.path) + parentPath;
        LargeFilesDeleteCancelClickListener cancelListener = new LargeFilesDeleteCancelClickListener(activity);
        LargeFilesDeleteClickListener deleteListener = new LargeFilesDeleteClickListener(activity, item, context);
        // The dialog is kept in singleDeleteDialog; the delete listener is built with the item and
        // the context.
        activity.singleDeleteDialog = ConfirmDialogs.show(context, item.title, message, R.string.update_cancel,
                cancelListener, R.string.delete, deleteListener);
    }

    static void showDeleteSelectedFilesDialog(LargeFilesActivity activity, Context context, List files) {
        String message = context.getString(R.string.delete_select_files_msg);
        LargeFilesDeleteAllCancelClickListener cancelListener = new LargeFilesDeleteAllCancelClickListener(activity);
        // The delete listener receives the given list of files, and the dialog is kept in
        // multiDeleteDialog.
        LargeFilesDeleteAllClickListener deleteListener = new LargeFilesDeleteAllClickListener(activity, files);
        activity.multiDeleteDialog = ConfirmDialogs.show(context,
                context.getString(R.string.delete_select_files_title), message, R.string.update_cancel,
                cancelListener, R.string.delete, deleteListener);
    }

    static void startScanAnimation(LargeFilesActivity activity) {
        // Slides the search icon from 0 to searchHeight pixels over one second and back again,
        // with linear timing. A repeat count of Integer.MAX_VALUE keeps it cycling for all
        // practical purposes, and the animator field keeps it reachable.
        activity.animator = ObjectAnimator.ofFloat(activity.searchIcon, "translationY", new float[]{0.0F, activity.searchHeight});
        activity.animator.setDuration(1000L);
        activity.animator.setRepeatMode(ValueAnimator.REVERSE);
        activity.animator.setRepeatCount(Integer.MAX_VALUE);
        activity.animator.setInterpolator(new LinearInterpolator());
        activity.animator.start();
    }

    // Files of at least 10 MB on external storage, largest first
    static Cursor queryLargeFiles(LargeFilesActivity activity) {
        // 10485760 bytes is 10 × 1024 × 1024. The LIKE pattern is the external storage path
        // followed by %, so only rows whose path starts with that directory match; rows come back
        // largest first.
        String selection = "(_size >= 10485760) AND (_data like '" + Environment.getExternalStorageDirectory().getPath()
                + "%')";
        return activity.getContentResolver()
                .query(MediaStore.Files.getContentUri("external"), null, selection, null, "_size DESC");
    }

    /**
     * Both reset helpers zero their field and return the new value, 0.
     */
    static long resetLargeFilesTotalSize(LargeFilesActivity activity) {
        activity.largeFilesTotalSize = 0L;
        return 0L;
    }

    static long resetSelectedFilesSize(LargeFilesActivity activity) {
        activity.selectedFilesSize = 0L;
        return 0L;
    }

    static void updateHeader(LargeFilesActivity activity) {
        // Joins the two size parts into one label, then passes the file count, both alone and
        // inside the large_files_num string, to highlightText with a 1.125 factor and the accent
        // color.
        String[] sizeParts = AppUtils.formatSizeParts(activity.largeFilesTotalSize);
        activity.largeFilesSize.setText(sizeParts[0] + sizeParts[1]);
        AppUtils.highlightText(activity, activity.largeFilesNum, 1.125F, String.valueOf(activity.largeFileList.size()),
                activity.getString(R.string.large_files_num, String.valueOf(activity.largeFileList.size())),
                R.color.theme_color_accent);
    }

    static void updateDeleteButton(LargeFilesActivity activity) {
        // Enabled whenever selectedFilesSize is above zero: the count comes from selectedFileList,
        // the active background is set and a click listener attached. Otherwise the count reads 0,
        // the disabled background is used and the listener is cleared so clicks do nothing.
        activity.deleteButtonImage.setVisibility(View.VISIBLE);
        if (activity.selectedFilesSize > 0L) {
            activity.selectedFilesNum.setText(String.valueOf(activity.selectedFileList.size()));
            activity.deleteButton.setBackgroundResource(R.drawable.large_file_delete_bg);
            activity.deleteButton.setOnClickListener(new LargeFilesDeleteButtonClickListener(activity));
        } else {
            activity.selectedFilesNum.setText("0");
            // View.setBackground exists only from API 16 (Jelly Bean), so older versions set the
            // background by resource id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                activity.deleteButton.setBackground(activity.getResources().getDrawable(R.drawable.large_file_delete_disable));
            } else {
                activity.deleteButton.setBackgroundResource(R.drawable.large_file_delete_disable);
            }
            activity.deleteButton.setOnClickListener(null);
        }
    }
}
