package com.sensetime.sample.common.idcard;

import android.graphics.Bitmap;

/**
 * An helper class for cache the scanned id card: its text fields and the front / back images
 */
public class IdCardHolder {
    private static IdCardInfo info = null;

    public static IdCardInfo getInfo() {
        return info;
    }

    public static void setInfo(IdCardInfo info) {
        IdCardHolder.info = info;
    }

    private IdCardHolder() {}

    /**
     * The fields of a scanned id card (front: name to number; back: authority and time limit)
     */
    public static class IdCardInfo {
        private final String name;
        private final String gender;
        private final String nation;
        private final String birthdayYear;
        private final String birthdayMonth;
        private final String birthdayDay;
        private final String address;
        private final String number;
        private final String authority;
        private final String timeLimit;
        private final Bitmap frontImage;
        private final Bitmap backImage;

        public IdCardInfo(String name, String gender, String nation, String birthdayYear, String birthdayMonth,
                          String birthdayDay, String address, String number, String authority, String timeLimit,
                          Bitmap frontImage, Bitmap backImage) {
            this.name = name;
            this.gender = gender;
            this.nation = nation;
            this.birthdayYear = birthdayYear;
            this.birthdayMonth = birthdayMonth;
            this.birthdayDay = birthdayDay;
            this.address = address;
            this.number = number;
            this.authority = authority;
            this.timeLimit = timeLimit;
            this.frontImage = frontImage;
            this.backImage = backImage;
        }

        public String getName() {
            return name;
        }

        public String getGender() {
            return gender;
        }

        public String getNation() {
            return nation;
        }

        public String getBirthdayYear() {
            return birthdayYear;
        }

        public String getBirthdayMonth() {
            return birthdayMonth;
        }

        public String getBirthdayDay() {
            return birthdayDay;
        }

        public String getAddress() {
            return address;
        }

        public String getNumber() {
            return number;
        }

        public String getAuthority() {
            return authority;
        }

        public String getTimeLimit() {
            return timeLimit;
        }

        public Bitmap getFrontImage() {
            return frontImage;
        }

        public Bitmap getBackImage() {
            return backImage;
        }
    }
}
