/*
 * Local account store backed by an xUtils DbUtils SQLite database named User.db, reached through a
 * lazily created singleton. Accounts are keyed by uid. Adding looks the uid up and either updates
 * the stored row or inserts a new one, stamping the current time in milliseconds as the last-login
 * time so lists can be sorted newest first. Each method reopens the handle when it is null, and
 * onDestroy drops both the handle and the singleton. Every method catches and prints database
 * exceptions rather than passing them to callers.
 */
package com.jalralio.sdk.common;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.jalralio.sdk.model.UserEntity;
import com.jalralio.sdk.utils.LogUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 操作本地数据库，增删改查
 */
public class PDBHelper {

    private static PDBHelper instance = null;
    private DbUtils db = null;
    private static final String DB = "User.db";
    private static final String TAG="db";
    // 用户列表排序比较器，最近登录的排在前面
    public class UserComparator implements Comparator<UserEntity> {

        /**
         * The arguments are swapped to sort descending, newest login first. Times are millisecond
         * strings compared as text, which gives numeric order only while they have the same number
         * of digits; a null time throws.
         */
        @Override
        public int compare(UserEntity first, UserEntity second) {
            return second.getLastLoginTime().compareTo(first.getLastLoginTime());
        }
    }

    private PDBHelper() {
        init();
    }

    public static PDBHelper getInstance() {
        if (instance == null)
            synchronized (PDBHelper.class) {
                if (instance == null)
                    instance = new PDBHelper();
            }
        return instance;
    }
   //初始化数据库
    private void init() {
        //根据上下文和数据库名创建DbUtils
        db = DbUtils.create(PSDKHelper.getActivity(), DB);
        db.configAllowTransaction(true);
        db.configDebug(true);
    }

    /** 增加一个用户，不存在则添加，存在则更新 **/
    public void addUser(UserEntity user) {

        // Reopens the database if the handle was dropped, using whatever activity getActivity
        // returns at that moment.
        if (db == null)
            init();
        UserEntity userEntity;

        try {
            //按uid查询已保存的用户
            userEntity = db.findFirst(Selector.from(UserEntity.class).where(
                    "uid", "=", user.getUid()));
            // An existing uid goes through UpdateUser, which refreshes the stored row and makes
            // the passed user current; the new-account branch below sets the current user only
            // when the insert succeeds.
            if (userEntity != null) {

                UpdateUser(user);

                LogUtils.d(TAG, "Add the old account success");

            } else {

                // 登录时间用来帐号排序
                user.setLastLoginTime("" + System.currentTimeMillis());
                if (db.saveBindingId(user)) {
                    PSDKHelper.setNowLoginUser(user);
                    LogUtils.d(TAG, "Add new account success");
                } else {
                    LogUtils.d(TAG, "Failure to add a new account!：" + user.getAccount());
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void addAllUser(List<UserEntity> list) {
        if(list == null){
            return;
        }
        if (db == null){
            init();
        }
        boolean isNewUser;
        UserEntity userEntity = null;
        try {
            for (UserEntity user : list) {
                // Runs the same update-or-insert as addUser for each item, but it never changes
                // the current login user, and a DbException on one item abandons the rest of the
                // list.
                isNewUser = true;
                userEntity = db.findFirst(Selector.from(UserEntity.class).where("uid", "=", user.getUid()));
                if (userEntity != null) {
                    isNewUser = false;
                    userEntity.setAccount(user.getAccount());
                    userEntity.setIstemp(user.getIstemp());
                    userEntity.setSessionid(user.getSessionid());
                    userEntity.setSessiontime(user.getSessiontime());
                    userEntity.setLastLoginTime("" + System.currentTimeMillis());
                    userEntity.setPassword(user.getPassword());
                    db.update(userEntity);
                    LogUtils.d(TAG, "Add the old account success");
                }
                // 登录时间用来帐号排序
                if(isNewUser){
                    // Each item gets its own System.currentTimeMillis value, so items later in the
                    // list get equal or later times.
                    user.setLastLoginTime("" + System.currentTimeMillis());
                    if (db.saveBindingId(user)) {
                        LogUtils.d(TAG, "Add new account success");
                    } else {
                        LogUtils.d(TAG, "Failure to add a new account!：" + user.getAccount());
                    }
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /** 删除指定用户 **/
    public void DelUser(String uid) {

        if (db == null)
            init();

        try {
            // An unknown uid is ignored without a log.
            UserEntity userEntity = db.findFirst(Selector.from(UserEntity.class).where("uid", "=", uid));
            if (userEntity != null) {
                db.delete(userEntity);
                LogUtils.d(TAG, "Delete account success" + uid);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //更新指定用户
    public void UpdateUser(UserEntity user) {

        if (db == null) {
            init();
        }

        UserEntity userEntity;
        try {
            userEntity = db.findFirst(Selector.from(UserEntity.class).where("uid", "=", user.getUid()));
            // Only the account, temp flag, session id, session time, password and login time are
            // copied; other stored columns keep their old values. The current login user becomes
            // the passed object, not the updated row.
            if (userEntity != null) { // 更新帐号信息

                userEntity.setAccount(user.getAccount());
                userEntity.setIstemp(user.getIstemp());
                userEntity.setSessionid(user.getSessionid());
                userEntity.setSessiontime(user.getSessiontime());
                // 更新登录时间
                userEntity.setLastLoginTime("" + System.currentTimeMillis());
                //更新密码
                userEntity.setPassword(user.getPassword());

                db.update(userEntity);
                PSDKHelper.setNowLoginUser(user);
                LogUtils.d(TAG, "Update the account success"
                        + user.getAccount());
            } else {
                LogUtils.d(TAG, "Update account failure："+user.getAccount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //查询所有用户
    public List<UserEntity> SearchUser() {

        if (db == null)
            init();
        List<UserEntity> lst = null;
        try {
            // Returns null on a DbException or a null result; otherwise the list is sorted newest
            // first, so index 0 is the latest login, which PSDKHelper.login relies on.
            lst = db.findAll(UserEntity.class);
            if (lst != null) {
                // 对用户按最后登录时间排序
                Collections.sort(lst, new UserComparator());
                return lst;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

        return null;
    }
    //查询指定用户
    public UserEntity SearchUser(String uid) {

        if (db == null)
            init();
        UserEntity user = null;
        try {
            // The uid query runs only when findAll returns a list, and the full list itself is not
            // used.
            List<UserEntity> lst = db.findAll(UserEntity.class);
            if (lst != null) {
                user = db.findFirst(Selector.from(UserEntity.class).where("uid", "=", uid));
            }

            if (user != null) {
                return user;
            }

        } catch (DbException e) {
            e.printStackTrace();
        }

        return null;
    }
    //释放数据库引用和单例
    public void onDestroy() {
        // The next getInstance builds a new helper and opens the database again.
        db = null;
        instance = null;
    }


}
