// Stand-in for the ID-card scanner screen of the SenseTime SenseID OCR sample (com.sensetime.sample.common.IdCardActivity),
// which needs a camera and the native OCR SDK that cannot run here. It "sees" the card given to it as input:
//   system property ixrodex.idcard.front / ixrodex.idcard.back: image files of the two sides (decoded with BitmapFactory);
//   system property ixrodex.idcard.info: a UTF-8 properties file with the card's text fields
//     (name, gender, nation, birthdayYear, birthdayMonth, birthdayDay, address, number, authority, timeLimit).
// It stores the card in IdCardHolder and finishes with RESULT_OK and the scan extras; when a side it must scan or the
// fields are missing it finishes with RESULT_CODE_TIMEOUT, as the scanner does when it sees no card.
// extra_key_require (the fields the OCR must recognise) has no effect here: all fields of the file are read.
package com.sensetime.sample.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.sensetime.sample.common.idcard.IdCardHolder;
import com.sensetime.senseid.sdk.ocr.common.app.CameraActivity;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

public class IdCardActivity extends Activity {

    private static final int SCAN_MODE_DOUBLE = 2;//正反面都扫描，否则只扫 extra_scan_side 这一面
    private static final int SIDE_FRONT = 0;
    private static final int SIDE_BACK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mode = getIntent().getIntExtra("extra_scan_mode", SCAN_MODE_DOUBLE);
        int side = getIntent().getIntExtra("extra_scan_side", SIDE_FRONT);
        boolean needFront = mode == SCAN_MODE_DOUBLE || side == SIDE_FRONT;
        boolean needBack = mode == SCAN_MODE_DOUBLE || side == SIDE_BACK;

        Bitmap front = needFront ? decode(System.getProperty("ixrodex.idcard.front")) : null;
        Bitmap back = needBack ? decode(System.getProperty("ixrodex.idcard.back")) : null;
        Properties fields = readFields(System.getProperty("ixrodex.idcard.info"));
        if ((needFront && front == null) || (needBack && back == null) || fields == null) {
            setResult(CameraActivity.RESULT_CODE_TIMEOUT);
        } else {
            IdCardHolder.setInfo(new IdCardHolder.IdCardInfo(fields.getProperty("name"), fields.getProperty("gender"),
                    fields.getProperty("nation"), fields.getProperty("birthdayYear"), fields.getProperty("birthdayMonth"),
                    fields.getProperty("birthdayDay"), fields.getProperty("address"), fields.getProperty("number"),
                    fields.getProperty("authority"), fields.getProperty("timeLimit"), front, back));
            setResult(RESULT_OK, new Intent().putExtras(getIntent()));
        }
        finish();
    }

    private static Bitmap decode(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    private static Properties readFields(String path) {
        if (path == null) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(path), "UTF-8")) {
            Properties fields = new Properties();
            fields.load(reader);
            return fields;
        } catch (IOException e) {
            return null;
        }
    }
}
