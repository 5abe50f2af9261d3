package stubserver;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the data behind the teacher and marking servers: the seed (stubserver/seed.json)
 * and everything requests change, kept in memory.
 */
final class Data {

    static final class Seed {
        int batchSize;
        Map<String, Version> versions;
        List<Dict> taskTypes;
        List<Dict> problemTypes;
        List<User> users;
        List<Teacher> teachers;
        List<Project> projects;
        List<Mark> marks;
    }

    static final class Version {
        String version;
        String content;
        String downloadUrl;
    }

    static final class Dict {
        String dictionaryid;
        String dictionaryname;
    }

    static final class User {
        String userId;
        String account;
        String password;
        String userName;
        String phone;
        String schoolName;
        String className;
        String teacherId;
        int isOnlyMarkTeacher;
        List<String> projects;
        List<String> papers;
    }

    static final class Teacher {
        String teacherid;
        String password;
        String teachername;
        boolean mustChangePwd;
        List<Role> roles;
    }

    static final class Role {
        String roleid;
        String projectid;
        String paperid;
        String itemid;
        String markrole;
        String markrolename;
        String itemflags;
        String itemflagsName;
        int teacherMaxWorkCnt;
        List<String> tasktypes;
    }

    static final class Project {
        String projectId;
        String projectName;
        String projectTime;
        String gradeName;
        int state;
        int isUnion;
        List<School> schools;
        List<Paper> papers;
    }

    static final class School {
        String schoolName;
        List<Clazz> classes;
    }

    static final class Clazz {
        String className;
        int studentCount;
    }

    static final class Paper {
        String paperId;
        String paperName;
        int paperState;
        String fullMark;
        int isDtUnion;
        List<String> questionImages;
        List<String> answerImages;
        List<Sheet> sheets;
        List<Item> items;
        transient Project project;
    }

    static final class Sheet {
        int encryptid;
        List<String> pages;
    }

    static final class Item {
        String itemid;
        String itemname;
        String itemtype;
        String step;
        String pagenamecut;
        String shortcut;
        String imageshow;
        String minreadtime;
        String diffctltype;
        List<Subitem> subitems;
        List<ExtraTask> extraTasks;
        transient Paper paper;
    }

    static final class ExtraTask {
        int encryptid;
        String tasktype;
    }

    static final class Subitem {
        String subitemid;
        String subitemname;
        String minmark;
        String maxmark;
        String markchoice;
        int maxtagqty;
        int mintagqty;
        int tolerance;
        float ltx;
        float lty;
        float rbx;
        float rby;
    }

    /** A marked task: one teacher's scores, or a problem report. */
    static final class Mark {
        String taskid;
        String teacherid;
        double marksum;
        String subitemmark;
        String detail;
        String problemflag = "0";
        String problemtype = "0";
        String begintime;
        String createtime;
        int updatecnt;
        transient long time;
    }

    /** One sheet's item to mark, in one task type (0 marking, 90 arbitration, 92, 93 ...). */
    static final class Task {
        String taskid;
        String tasktype;
        Item item;
        Sheet sheet;
    }

    static final String TIME = "yyyy-MM-dd HH:mm:ss";
    static final String CREATE_TIME = "yyyy-MM-dd HH:mm:ss.SSS";

    final Seed seed;
    final Map<String, Task> tasks = new LinkedHashMap<>();
    final Map<String, Mark> marks = new HashMap<>();
    // teacher-app logins: token -> userId, userId -> its one valid token
    final Map<String, String> tokenUser = new HashMap<>();
    final Map<String, String> userToken = new HashMap<>();
    // marking logins: teacherid -> its one valid serial (lsh)
    final Map<String, String> teacherLsh = new HashMap<>();
    // phone -> {code, expiry millis}
    final Map<String, String[]> phoneCodes = new HashMap<>();
    private long lastCreate;

    private Data(Seed seed) {
        this.seed = seed;
        for (Project project : seed.projects) {
            for (Paper paper : project.papers) {
                paper.project = project;
                for (Item item : paper.items) {
                    item.paper = paper;
                    for (Sheet sheet : paper.sheets) {
                        addTask(item, sheet, "0");
                    }
                    if (item.extraTasks != null) {
                        for (ExtraTask extra : item.extraTasks) {
                            addTask(item, sheet(paper, extra.encryptid), extra.tasktype);
                        }
                    }
                }
            }
        }
        for (Mark mark : seed.marks) {
            mark.time = parseTime(mark.createtime);
            marks.put(mark.taskid, mark);
            lastCreate = Math.max(lastCreate, mark.time);
        }
    }

    static Data load() {
        InputStream in = Data.class.getClassLoader().getResourceAsStream("stubserver/seed.json");
        if (in == null) {
            throw new IllegalStateException("stubserver/seed.json is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Data(new Gson().fromJson(reader, Seed.class));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private void addTask(Item item, Sheet sheet, String tasktype) {
        Task task = new Task();
        task.taskid = item.itemid + "-" + sheet.encryptid + "-" + tasktype;
        task.tasktype = tasktype;
        task.item = item;
        task.sheet = sheet;
        tasks.put(task.taskid, task);
    }

    private static Sheet sheet(Paper paper, int encryptid) {
        for (Sheet sheet : paper.sheets) {
            if (sheet.encryptid == encryptid) {
                return sheet;
            }
        }
        throw new IllegalStateException("no sheet " + encryptid + " in paper " + paper.paperId);
    }

    // --- look-ups ---

    User userByAccount(String account) {
        for (User user : seed.users) {
            if (user.account.equals(account)) {
                return user;
            }
        }
        return null;
    }

    User userByPhone(String phone) {
        for (User user : seed.users) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    User userById(String userId) {
        for (User user : seed.users) {
            if (user.userId.equals(userId)) {
                return user;
            }
        }
        return null;
    }

    Teacher teacher(String teacherid) {
        for (Teacher teacher : seed.teachers) {
            if (teacher.teacherid.equals(teacherid)) {
                return teacher;
            }
        }
        return null;
    }

    Project project(String projectId) {
        for (Project project : seed.projects) {
            if (project.projectId.equals(projectId)) {
                return project;
            }
        }
        return null;
    }

    Paper paper(String paperId) {
        for (Project project : seed.projects) {
            for (Paper paper : project.papers) {
                if (paper.paperId.equals(paperId)) {
                    return paper;
                }
            }
        }
        return null;
    }

    Item item(String itemid) {
        for (Project project : seed.projects) {
            for (Paper paper : project.papers) {
                for (Item item : paper.items) {
                    if (item.itemid.equals(itemid)) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    /** The teacher's role on the item for the task type, or null. */
    static Role role(Teacher teacher, String itemid, String tasktype) {
        for (Role role : teacher.roles) {
            if (role.itemid.equals(itemid) && role.tasktypes.contains(tasktype)) {
                return role;
            }
        }
        return null;
    }

    /** Tasks of the item in the task type, in seed order. */
    List<Task> tasks(Item item, String tasktype) {
        List<Task> list = new ArrayList<>();
        for (Task task : tasks.values()) {
            if (task.item == item && task.tasktype.equals(tasktype)) {
                list.add(task);
            }
        }
        return list;
    }

    /** The teacher's marked tasks of the item in the task type, oldest first. */
    List<Mark> marksOf(String teacherid, Item item, String tasktype) {
        List<Mark> list = new ArrayList<>();
        for (Task task : tasks(item, tasktype)) {
            Mark mark = marks.get(task.taskid);
            if (mark != null && mark.teacherid.equals(teacherid)) {
                list.add(mark);
            }
        }
        list.sort((a, b) -> Long.compare(a.time, b.time));
        return list;
    }

    int studentCount(Project project) {
        int count = 0;
        for (School school : project.schools) {
            for (Clazz clazz : school.classes) {
                count += clazz.studentCount;
            }
        }
        return count;
    }

    /** Marking times strictly increase, so previous/next by time is never a tie. */
    long nextCreateTime() {
        lastCreate = Math.max(System.currentTimeMillis(), lastCreate + 1);
        return lastCreate;
    }

    static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /** Parses "yyyy-MM-dd HH:mm:ss" with or without ".SSS"; -1 when empty or unreadable. */
    static long parseTime(String text) {
        if (text == null || text.trim().isEmpty()) {
            return -1;
        }
        String pattern = text.trim().length() > 19 ? CREATE_TIME : TIME;
        try {
            return new SimpleDateFormat(pattern).parse(text.trim()).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
