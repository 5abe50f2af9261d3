package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static stubserver.StubServer.map;
import static stubserver.StubServer.str;

/**
 * Stand-in for the marking service (the marking module's APIInterface): each call is the JSON of
 * the form field jsonstr, each answer has the shape of the matching bean of
 * com.allelia.app.mark.model, flag "1" on success. Calls carrying lsh need the teacher's current
 * marking login; an older one is answered as logged in elsewhere.
 */
final class MarkApi {

    static final String ELSEWHERE = "您的账号已在其他地方登录，请重新登录";
    private static final List<String> WITH_LOGIN = Arrays.asList("appRoleList", "initMark", "getNewTask",
            "submitMark", "getAllBufferTask", "getBufferTask", "getFullimage", "getExaminationPaper", "getAnswer",
            "quitSystem");

    private final StubServer server;

    MarkApi(StubServer server) {
        this.server = server;
    }

    /** The answer to the call named by the path's last part, or null for an unknown call. */
    Map<String, Object> handle(String call, JsonObject in) {
        Data data = server.data();
        switch (call) {
            case "markAppLogin":
                return markAppLogin(data, in);
            case "appChangepwd":
            case "changepwd":
                return changePassword(data, in);
            case "login":
                return login(data, in);
            case "roleList":
                return roleList(data, in);
            default:
                break;
        }
        if (!WITH_LOGIN.contains(call)) {
            return null;
        }
        Data.Teacher teacher = loggedIn(data, in);
        if (teacher == null) {
            return map("flag", "0", "msg", ELSEWHERE, "systime", now());
        }
        switch (call) {
            case "appRoleList":
                return appRoleList(data, teacher, in);
            case "initMark":
                return initMark(data, teacher, in);
            case "getNewTask":
                return newTask(data, teacher, in);
            case "submitMark":
                return submitMark(data, teacher, in);
            case "getAllBufferTask":
                return allBufferTask(data, teacher, in);
            case "getBufferTask":
                return bufferTask(data, teacher, in);
            case "getFullimage":
            case "getExaminationPaper":
            case "getAnswer":
                return images(data, call, in);
            default:
                data.teacherLsh.remove(teacher.teacherid);
                return map("flag", "1", "msg", "操作成功");
        }
    }

    private static Map<String, Object> refuse(String msg) {
        return map("flag", "0", "msg", msg, "systime", now());
    }

    private static String now() {
        return Data.format(System.currentTimeMillis(), Data.TIME);
    }

    /** A new marking login serial; the teacher's earlier one stops working. */
    static String newLsh(Data data, Data.Teacher teacher) {
        String lsh = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        data.teacherLsh.put(teacher.teacherid, lsh);
        return lsh;
    }

    /** The teacher whose current serial is the posted lsh (and who is the posted teacherid, if any). */
    private static Data.Teacher loggedIn(Data data, JsonObject in) {
        String lsh = str(in, "lsh");
        String teacherid = str(in, "teacherid");
        for (Map.Entry<String, String> entry : data.teacherLsh.entrySet()) {
            if (!lsh.isEmpty() && entry.getValue().equals(lsh)
                    && (teacherid.isEmpty() || teacherid.equals(entry.getKey()))) {
                return data.teacher(entry.getKey());
            }
        }
        return null;
    }

    // --- logins and passwords ---

    /** {teacherid, password, yzm, version}: the teacher's projects, each with this server and a serial. */
    private Map<String, Object> markAppLogin(Data data, JsonObject in) {
        Data.Teacher teacher = data.teacher(str(in, "teacherid"));
        if (teacher == null || !teacher.password.equals(str(in, "password"))) {
            return map("flag", "0", "msg", "账号或密码错误");
        }
        if (teacher.mustChangePwd) {
            return map("flag", "1", "msg", "changepwd", "teacherid", teacher.teacherid);
        }
        String lsh = newLsh(data, teacher);
        Set<String> projectIds = new LinkedHashSet<>();
        for (Data.Role role : teacher.roles) {
            projectIds.add(role.projectid);
        }
        List<Object> projects = new ArrayList<>();
        for (String projectId : projectIds) {
            Data.Project project = data.project(projectId);
            projects.add(map("projectid", project.projectId, "projectname", project.projectName,
                    "nodeurl", server.url(), "markurl", server.url(), "lsh", lsh));
        }
        return map("flag", "1", "msg", "登录成功", "teacherid", teacher.teacherid, "projectList", projects);
    }

    /** appChangepwd / changepwd {teacherid, password (old), username, newpassword}. */
    private static Map<String, Object> changePassword(Data data, JsonObject in) {
        Data.Teacher teacher = data.teacher(str(in, "teacherid"));
        if (teacher == null || !teacher.password.equals(str(in, "password"))) {
            return map("flag", "0", "msg", "原密码错误");
        }
        if (str(in, "newpassword").isEmpty()) {
            return map("flag", "0", "msg", "新密码不能为空");
        }
        teacher.password = str(in, "newpassword");
        if (!str(in, "username").isEmpty()) {
            teacher.teachername = str(in, "username");
        }
        teacher.mustChangePwd = false;
        return map("flag", "1", "msg", "修改成功");
    }

    /** {projectid, teacherid, password, type, nodeurl, yzm}: a serial for the project. */
    private static Map<String, Object> login(Data data, JsonObject in) {
        Data.Teacher teacher = data.teacher(str(in, "teacherid"));
        if (teacher == null || !teacher.password.equals(str(in, "password"))) {
            return map("flag", "0", "msg", "账号或密码错误");
        }
        if (teacher.mustChangePwd) {
            return map("flag", "0", "msg", "请先修改初始密码");
        }
        String projectId = str(in, "projectid");
        if (!projectId.isEmpty() && teacher.roles.stream().noneMatch(role -> role.projectid.equals(projectId))) {
            return map("flag", "0", "msg", "您在该考试中没有阅卷任务");
        }
        return map("flag", "1", "msg", "登录成功", "lsh", newLsh(data, teacher));
    }

    // --- roles ---

    /** {teacherid, projectid}: all the teacher's roles in the project with their counts. */
    private static Map<String, Object> roleList(Data data, JsonObject in) {
        Data.Teacher teacher = data.teacher(str(in, "teacherid"));
        Data.Project project = data.project(str(in, "projectid"));
        if (teacher == null || project == null) {
            return map("flag", "0", "msg", "教师或考试不存在");
        }
        List<Object> roles = new ArrayList<>();
        for (Data.Role role : teacher.roles) {
            if (!role.projectid.equals(project.projectId)) {
                continue;
            }
            Data.Item item = data.item(role.itemid);
            int problems = 0;
            for (String tasktype : role.tasktypes) {
                for (Data.Mark mark : data.marksOf(teacher.teacherid, item, tasktype)) {
                    problems += "1".equals(mark.problemflag) ? 1 : 0;
                }
            }
            Map<String, Object> row = roleRow(role, item);
            row.put("diffctlType", item.diffctltype);
            row.put("markcnt", count(data, teacher, role, item, "0"));
            row.put("judgecnt", count(data, teacher, role, item, "90"));
            row.put("remarkcnt", count(data, teacher, role, item, "93"));
            row.put("problemcnt", String.valueOf(problems));
            roles.add(row);
        }
        return map("flag", "1", "msg", "成功", "teachername", teacher.teachername,
                "data", Collections.singletonList(map("projectid", project.projectId,
                        "projectname", project.projectName, "paperrole", roles)));
    }

    private static String count(Data data, Data.Teacher teacher, Data.Role role, Data.Item item, String tasktype) {
        return String.valueOf(role.tasktypes.contains(tasktype)
                ? data.marksOf(teacher.teacherid, item, tasktype).size() : 0);
    }

    private static Map<String, Object> roleRow(Data.Role role, Data.Item item) {
        return map("roleid", role.roleid, "itemid", role.itemid, "paperid", role.paperid, "markrole", role.markrole,
                "markrolename", role.markrolename, "itemname", item.itemname, "papername", item.paper.paperName,
                "itemflags", role.itemflags, "itemflagsName", role.itemflagsName);
    }

    /** {teacherid, projectid, tasktype, lsh}: the roles of the task type with done count and cap. */
    private static Map<String, Object> appRoleList(Data data, Data.Teacher teacher, JsonObject in) {
        Data.Project project = data.project(str(in, "projectid"));
        if (project == null) {
            return refuse("考试不存在");
        }
        String tasktype = str(in, "tasktype");
        List<Object> roles = new ArrayList<>();
        for (Data.Role role : teacher.roles) {
            if (role.projectid.equals(project.projectId) && role.tasktypes.contains(tasktype)) {
                Data.Item item = data.item(role.itemid);
                Map<String, Object> row = roleRow(role, item);
                row.put("teacherMaxWorkCnt", String.valueOf(role.teacherMaxWorkCnt));
                row.put("finishcnt", String.valueOf(data.marksOf(teacher.teacherid, item, tasktype).size()));
                roles.add(row);
            }
        }
        return map("flag", "1", "msg", "成功", "teachername", teacher.teachername,
                "data", Collections.singletonList(map("projectid", project.projectId,
                        "projectname", project.projectName, "paperrole", roles)));
    }

    // --- tasks ---

    /**
     * The next unmarked tasks of the item: at most batchSize, and no more than the teacher's cap
     * still allows (a cap of 0 or less is no cap).
     */
    private static List<Object> nextTasks(Data data, Data.Teacher teacher, Data.Role role, Data.Item item,
                                          String tasktype) {
        int allowed = data.seed.batchSize;
        if (role.teacherMaxWorkCnt > 0) {
            allowed = Math.min(allowed, role.teacherMaxWorkCnt - data.marksOf(teacher.teacherid, item, tasktype).size());
        }
        List<Object> tasks = new ArrayList<>();
        for (Data.Task task : data.tasks(item, tasktype)) {
            if (tasks.size() >= allowed) {
                break;
            }
            if (!data.marks.containsKey(task.taskid)) {
                tasks.add(map("taskid", task.taskid, "tasktype", task.tasktype, "imagepath", imagepath(task.sheet),
                        "encryptid", String.valueOf(task.sheet.encryptid)));
            }
        }
        return tasks;
    }

    /** The sheet's pages; the item's page-cut entry is appended to one of them as its cut. */
    private static String imagepath(Data.Sheet sheet) {
        StringBuilder path = new StringBuilder();
        for (String page : sheet.pages) {
            path.append(path.length() == 0 ? "" : ";").append(page).append("?cut=");
        }
        return path.toString();
    }

    /** {projectid, paperid, itemid, teacherid, roleid, itemflags, markrole, tasktype, lsh} */
    private Map<String, Object> initMark(Data data, Data.Teacher teacher, JsonObject in) {
        String tasktype = str(in, "tasktype");
        Data.Item item = data.item(str(in, "itemid"));
        Data.Role role = item == null ? null : Data.role(teacher, item.itemid, tasktype);
        if (role == null) {
            return refuse("没有该题的评卷权限");
        }
        List<Object> tasks = nextTasks(data, teacher, role, item, tasktype);
        List<Object> subitems = new ArrayList<>();
        for (Data.Subitem s : item.subitems) {
            subitems.add(map("itemid", item.itemid, "paperid", item.paper.paperId, "subitemid", s.subitemid,
                    "subitemname", s.subitemname, "markchoice", s.markchoice, "minmark", s.minmark,
                    "maxmark", s.maxmark, "tolerance", s.tolerance, "mintagqty", s.mintagqty,
                    "maxtagqty", s.maxtagqty, "ltx", s.ltx, "lty", s.lty, "rbx", s.rbx, "rby", s.rby));
        }
        Map<String, Object> body = map(
                "project", map("projectid", item.paper.project.projectId, "projectname", item.paper.project.projectName),
                "paper", map("imageurl", server.url() + "images/", "papername", item.paper.paperName),
                "item", map("itemtype", item.itemtype, "itemid", item.itemid, "pagenamecut", item.pagenamecut,
                        "shortcut", item.shortcut, "imageshow", item.imageshow, "minreadtime", item.minreadtime,
                        "diffctltype", item.diffctltype, "itemname", item.itemname, "step", item.step),
                "teacher", map("markrolename", role.markrolename,
                        "teacherMaxWorkCnt", String.valueOf(role.teacherMaxWorkCnt),
                        "finishcnt", String.valueOf(data.marksOf(teacher.teacherid, item, tasktype).size()),
                        "teachername", teacher.teachername),
                "subitem", subitems,
                "mark_notes", new ArrayList<>(),
                "problem_image", data.seed.problemTypes,
                "task", tasks,
                "tasktypename", data.seed.taskTypes);
        // nothing left to mark: the app turns to reviewing the teacher's marked tasks
        return map("flag", tasks.isEmpty() ? "0" : "1", "msg", tasks.isEmpty() ? "没有评卷任务!" : "成功",
                "systime", now(), "data", body);
    }

    /** {projectid, paperid, itemid, teacherid, tasktype, roleid, itemflags, lsh} */
    private static Map<String, Object> newTask(Data data, Data.Teacher teacher, JsonObject in) {
        String tasktype = str(in, "tasktype");
        Data.Item item = data.item(str(in, "itemid"));
        Data.Role role = item == null ? null : Data.role(teacher, item.itemid, tasktype);
        if (role == null) {
            return refuse("没有该题的评卷权限");
        }
        return map("flag", "1", "msg", "成功", "data", map("task", nextTasks(data, teacher, role, item, tasktype)));
    }

    /**
     * Records scores (or a problem report, problemflag "1") for a task: a new one (isupdate "0")
     * goes to the teacher's marked list and counts against the cap; isupdate "1" re-marks one of
     * the teacher's marked tasks.
     */
    private static Map<String, Object> submitMark(Data data, Data.Teacher teacher, JsonObject in) {
        Data.Task task = data.tasks.get(str(in, "taskid"));
        if (task == null || !task.item.itemid.equals(str(in, "itemid"))) {
            return refuse("任务不存在");
        }
        Data.Role role = Data.role(teacher, task.item.itemid, task.tasktype);
        if (role == null) {
            return refuse("没有该题的评卷权限");
        }
        boolean problem = "1".equals(str(in, "problemflag"));
        String problemtype = problem ? str(in, "problemtype") : "0";
        if (problem && data.seed.problemTypes.stream().noneMatch(d -> d.dictionaryid.equals(problemtype))) {
            return refuse("异常类型不存在");
        }
        String scoreError = checkScores(task.item, str(in, "subitemmark"));
        if (scoreError != null) {
            return refuse(scoreError);
        }
        double marksum;
        try {
            marksum = Double.parseDouble(str(in, "marksum"));
        } catch (NumberFormatException e) {
            return refuse("总分格式错误");
        }
        Data.Mark mark = data.marks.get(task.taskid);
        if ("1".equals(str(in, "isupdate"))) {
            if (mark == null || !mark.teacherid.equals(teacher.teacherid)) {
                return refuse("该任务不在您的回评列表中");
            }
            mark.updatecnt++;
        } else {
            if (mark != null) {
                return refuse(mark.teacherid.equals(teacher.teacherid) ? "该任务已评阅" : "该任务已被其他教师评阅");
            }
            int done = data.marksOf(teacher.teacherid, task.item, task.tasktype).size();
            if (role.teacherMaxWorkCnt > 0 && done >= role.teacherMaxWorkCnt) {
                return refuse("已达到最大评卷量，禁止评卷");
            }
            mark = new Data.Mark();
            mark.taskid = task.taskid;
            mark.teacherid = teacher.teacherid;
            mark.time = data.nextCreateTime();
            mark.createtime = Data.format(mark.time, Data.CREATE_TIME);
            data.marks.put(task.taskid, mark);
        }
        mark.marksum = marksum;
        mark.subitemmark = str(in, "subitemmark");
        mark.detail = str(in, "detail");
        mark.begintime = str(in, "begintime");
        mark.problemflag = problem ? "1" : "0";
        mark.problemtype = problemtype;
        return map("flag", "1", "msg", "操作成功", "systime", now(), "updatecnt", String.valueOf(mark.updatecnt));
    }

    /** null when subitemmark ("id:score;...") scores every sub-item of the item within its range. */
    private static String checkScores(Data.Item item, String subitemmark) {
        Map<String, String> scores = new HashMap<>();
        for (String pair : subitemmark.split(";")) {
            String[] parts = pair.split(":");
            if (parts.length == 2) {
                scores.put(parts[0], parts[1]);
            }
        }
        for (Data.Subitem s : item.subitems) {
            String score = scores.get(s.subitemid);
            if (score == null) {
                return "缺少" + s.subitemname + "的分数";
            }
            try {
                double value = Double.parseDouble(score);
                if (value < Double.parseDouble(s.minmark) || value > Double.parseDouble(s.maxmark)) {
                    return s.subitemname + "的分数不在" + s.minmark + "-" + s.maxmark + "之间";
                }
            } catch (NumberFormatException e) {
                return s.subitemname + "的分数格式错误";
            }
        }
        return null;
    }

    // --- review (回评) ---

    private static Map<String, Object> bufferRow(Data data, Data.Mark mark) {
        Data.Task task = data.tasks.get(mark.taskid);
        return map("taskid", task.taskid, "tasktype", task.tasktype, "imagepath", imagepath(task.sheet),
                "encryptid", task.sheet.encryptid, "subitemmark", mark.subitemmark, "detail", mark.detail,
                "problemtype", mark.problemtype, "createtime", mark.createtime, "marksum", mark.marksum);
    }

    /**
     * {projectid, paperid, itemid, teacherid, tasktype, lsh, encryptid, scorefrom, scoreto,
     * timingfrom, timingto, pageno, pagesize}: the teacher's marked tasks, newest first, filtered
     * (empty filters ignored, ranges inclusive) and paged from page 1.
     */
    private static Map<String, Object> allBufferTask(Data data, Data.Teacher teacher, JsonObject in) {
        Data.Item item = data.item(str(in, "itemid"));
        if (item == null) {
            return refuse("题目不存在");
        }
        List<Data.Mark> marks = data.marksOf(teacher.teacherid, item, str(in, "tasktype"));
        Collections.reverse(marks);
        String encryptid = str(in, "encryptid");
        Double scoreFrom = number(str(in, "scorefrom"));
        Double scoreTo = number(str(in, "scoreto"));
        long timeFrom = Data.parseTime(str(in, "timingfrom"));
        long timeTo = Data.parseTime(str(in, "timingto"));
        List<Data.Mark> found = new ArrayList<>();
        for (Data.Mark mark : marks) {
            if ((encryptid.isEmpty() || encryptid.equals(String.valueOf(data.tasks.get(mark.taskid).sheet.encryptid)))
                    && (scoreFrom == null || mark.marksum >= scoreFrom)
                    && (scoreTo == null || mark.marksum <= scoreTo)
                    && (timeFrom < 0 || mark.time >= timeFrom)
                    && (timeTo < 0 || mark.time <= timeTo)) {
                found.add(mark);
            }
        }
        Double pageno = number(str(in, "pageno"));
        Double pagesize = number(str(in, "pagesize"));
        int size = pagesize == null || pagesize < 1 ? 10 : pagesize.intValue();
        int from = (pageno == null || pageno < 1 ? 0 : pageno.intValue() - 1) * size;
        List<Object> page = new ArrayList<>();
        for (int i = from; i < Math.min(found.size(), from + size); i++) {
            page.add(bufferRow(data, found.get(i)));
        }
        return map("flag", "1", "msg", "成功", "systime", now(), "data", map("bufferTask", page));
    }

    private static Double number(String text) {
        try {
            return text.trim().isEmpty() ? null : Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * {projectid, paperid, itemid, teacherid, last, createtime, roleid, tasktype, lsh}: last "1"
     * gives the marked task before createtime (the newest one when createtime is empty), "0" the
     * one after it; none past either end.
     */
    private static Map<String, Object> bufferTask(Data data, Data.Teacher teacher, JsonObject in) {
        Data.Item item = data.item(str(in, "itemid"));
        if (item == null) {
            return refuse("题目不存在");
        }
        List<Data.Mark> marks = data.marksOf(teacher.teacherid, item, str(in, "tasktype"));
        long time = Data.parseTime(str(in, "createtime"));
        Data.Mark found = null;
        if ("1".equals(str(in, "last"))) {
            for (Data.Mark mark : marks) {
                if (time < 0 || mark.time < time) {
                    found = mark;
                }
            }
        } else if (time >= 0) {
            for (Data.Mark mark : marks) {
                if (mark.time > time) {
                    found = mark;
                    break;
                }
            }
        }
        List<Object> list = new ArrayList<>();
        if (found != null) {
            list.add(bufferRow(data, found));
        }
        return map("flag", "1", "msg", "成功", "systime", now(), "data", map("bufferTask", list));
    }

    // --- images ---

    /**
     * getFullimage {paperid, imagepath}: every page of the sheet with that imagepath;
     * getExaminationPaper / getAnswer {paperid}: the paper's question / answer pages.
     */
    private Map<String, Object> images(Data data, String call, JsonObject in) {
        Data.Paper paper = data.paper(str(in, "paperid"));
        if (paper == null) {
            return refuse("试卷不存在");
        }
        List<String> pages = null;
        String key = "fullimage";
        if (call.equals("getFullimage")) {
            for (Data.Sheet sheet : paper.sheets) {
                if (imagepath(sheet).equals(str(in, "imagepath"))) {
                    pages = sheet.pages;
                }
            }
            if (pages == null) {
                return refuse("没有找到该考生的试卷");
            }
        } else if (call.equals("getExaminationPaper")) {
            pages = paper.questionImages;
            key = "examinationPaper";
        } else {
            pages = paper.answerImages;
            key = "answer";
        }
        List<String> urls = new ArrayList<>();
        for (String page : pages) {
            urls.add(server.url() + "images/" + page);
        }
        return map("flag", "1", "msg", "成功", "data", map(key, urls));
    }
}
