package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.StubServer.map;
import static stubserver.StubServer.str;

/**
 * Stand-in for the teacher API (the app's UserService): answers {flag, msg, data}, flag "1" on
 * success; calls made with a missing or replaced token get flag "005".
 */
final class TeacherApi {

    private static final long CODE_LIFE = 5 * 60 * 1000L;
    private static final List<String> WITH_LOGIN = Arrays.asList("project/list", "project/info", "mark/start",
            "user/info", "user/updatePassword");

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();

    TeacherApi(StubServer server) {
        this.server = server;
    }

    /** The answer to api/CALL, or null for an unknown call. */
    Map<String, Object> handle(String call, JsonObject in, String token) {
        Data data = server.data();
        switch (call) {
            case "user/login":
                return login(data, in);
            case "app/checkVersion":
                return checkVersion(data, in);
            case "user/sendPhoneCode":
                return sendPhoneCode(data, in);
            case "user/changePassword":
                return changePassword(data, in);
            default:
                break;
        }
        if (!WITH_LOGIN.contains(call)) {
            return null;
        }
        String userId = token == null ? null : data.tokenUser.get(token);
        Data.User user = userId == null ? null : data.userById(userId);
        if (user == null) {
            return map("flag", "005", "msg", "登录已失效，请重新登录");
        }
        switch (call) {
            case "project/list":
                return projectList(data, user);
            case "project/info":
                return projectInfo(data, user, str(in, "projectid"));
            case "mark/start":
                return startMark(data, user, str(in, "projectid"));
            case "user/info":
                return ok("成功", map("userName", user.userName, "phone", user.phone,
                        "schoolName", user.schoolName, "className", user.className));
            default:
                return updatePassword(user, in);
        }
    }

    private static Map<String, Object> ok(String msg, Object data) {
        return map("flag", "1", "msg", msg, "data", data);
    }

    private static Map<String, Object> refuse(String msg) {
        return map("flag", "0", "msg", msg);
    }

    /** {account, password: MD5 of the password}; a new token replaces the user's old one. */
    private Map<String, Object> login(Data data, JsonObject in) {
        Data.User user = data.userByAccount(str(in, "account"));
        if (user == null || !md5(user.password).equalsIgnoreCase(str(in, "password"))) {
            return refuse("账号或密码错误");
        }
        String old = data.userToken.get(user.userId);
        if (old != null) {
            data.tokenUser.remove(old);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        data.tokenUser.put(token, user.userId);
        data.userToken.put(user.userId, token);
        return ok("登录成功", map("userId", user.userId, "account", user.account, "userName", user.userName,
                "token", token));
    }

    /** {platform, version}: hasNewVersion 1 when the server's version is higher. */
    private Map<String, Object> checkVersion(Data data, JsonObject in) {
        Data.Version latest = null;
        for (Map.Entry<String, Data.Version> entry : data.seed.versions.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(str(in, "platform"))) {
                latest = entry.getValue();
            }
        }
        if (latest == null) {
            return refuse("不支持的平台");
        }
        int newer = compareVersions(latest.version, str(in, "version")) > 0 ? 1 : 0;
        return ok("成功", map("hasNewVersion", newer, "version", latest.version, "content", latest.content,
                "downloadUrl", server.url() + latest.downloadUrl));
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** {phone}: a new six-digit code for a registered phone, valid five minutes. */
    private Map<String, Object> sendPhoneCode(Data data, JsonObject in) {
        String phone = str(in, "phone");
        if (data.userByPhone(phone) == null) {
            return refuse("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        data.phoneCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFE)});
        // No text message goes out here: the new code is only printed to standard output and kept
        // in phoneCodes for phoneCode() to read. The teacher API this stub stands in for delivers
        // it by SMS.
        System.out.println("[stub server] SMS to " + phone + ": 验证码 " + code);
        return ok("验证码已发送", null);
    }

    /** {phone, code, password}: the code sent last to the phone sets the new password, once. */
    private Map<String, Object> changePassword(Data data, JsonObject in) {
        String phone = str(in, "phone");
        String[] code = data.phoneCodes.get(phone);
        Data.User user = data.userByPhone(phone);
        if (user == null || code == null || !code[0].equals(str(in, "code"))
                || System.currentTimeMillis() > Long.parseLong(code[1])) {
            return refuse("验证码错误或已过期");
        }
        if (str(in, "password").isEmpty()) {
            return refuse("密码不能为空");
        }
        data.phoneCodes.remove(phone);
        user.password = str(in, "password");
        return ok("密码修改成功", null);
    }

    /** {userid, oldpassword, newpassword}, plain text. */
    private Map<String, Object> updatePassword(Data.User user, JsonObject in) {
        if (!user.password.equals(str(in, "oldpassword"))) {
            return refuse("原密码错误");
        }
        if (str(in, "newpassword").isEmpty()) {
            return refuse("新密码不能为空");
        }
        user.password = str(in, "newpassword");
        return ok("密码修改成功", null);
    }

    private Map<String, Object> projectList(Data data, Data.User user) {
        List<Object> projects = new ArrayList<>();
        for (String projectId : user.projects) {
            Data.Project project = data.project(projectId);
            projects.add(map("projectId", project.projectId, "projectName", project.projectName,
                    "state", project.state));
        }
        return ok("成功", map("projectList", projects));
    }

    /**
     * The project's summary. A subject teacher gets a row per paper of theirs; a user without
     * papers gets one row over all papers: progress (9) before publishing, scores (10) after.
     */
    private Map<String, Object> projectInfo(Data data, Data.User user, String projectId) {
        Data.Project project = user.projects.contains(projectId) ? data.project(projectId) : null;
        if (project == null) {
            return refuse("项目不存在");
        }
        List<Object> rows = new ArrayList<>();
        for (Data.Paper paper : project.papers) {
            if (user.papers.contains(paper.paperId)) {
                rows.add(paperRow(data, paper, user));
            }
        }
        if (user.papers.stream().noneMatch(id -> data.paper(id) != null && data.paper(id).project == project)) {
            List<Object> all = new ArrayList<>();
            for (Data.Paper paper : project.papers) {
                all.add(paperRow(data, paper, user));
            }
            rows.add(map("paperId", "", "paperName", project.projectName, "paperState", project.state == 3 ? 10 : 9,
                    "isDtUnion", 0, "isOnlyMarkTeacher", user.isOnlyMarkTeacher, "otherPaper", all));
        }
        int classes = 0;
        for (Data.School school : project.schools) {
            classes += school.classes.size();
        }
        return ok("成功", map("projectName", project.projectName, "projectTime", project.projectTime,
                "gradeName", project.gradeName, "state", project.state, "isUnion", project.isUnion,
                "paperCount", String.valueOf(project.papers.size()),
                "schoolCount", String.valueOf(project.schools.size()),
                "classCount", String.valueOf(classes),
                "studentCount", String.valueOf(data.studentCount(project)),
                "paper", rows));
    }

    /** One paper with its scan and marking counts and the scores of its marked sheets. */
    private Map<String, Object> paperRow(Data data, Data.Paper paper, Data.User user) {
        int taskCount = 0;
        int markCount = 0;
        Map<Integer, Double> totals = new HashMap<>();
        for (Data.Item item : paper.items) {
            for (Data.Task task : data.tasks(item, "0")) {
                taskCount++;
                Data.Mark mark = data.marks.get(task.taskid);
                if (mark != null) {
                    markCount++;
                    totals.merge(task.sheet.encryptid, mark.marksum, Double::sum);
                }
            }
        }
        int state = paper.paperState;
        if (state == 6 && taskCount > 0 && markCount == taskCount) {
            state = 7;
        }
        double max = 0;
        double sum = 0;
        for (double total : totals.values()) {
            max = Math.max(max, total);
            sum += total;
        }
        return map("paperId", paper.paperId, "paperName", paper.paperName, "paperState", state,
                "totalCount", data.studentCount(paper.project), "scanCount", paper.sheets.size(),
                "taskCount", taskCount, "markCount", markCount, "isDtUnion", paper.isDtUnion,
                "isOnlyMarkTeacher", user.isOnlyMarkTeacher, "studentCount", String.valueOf(paper.sheets.size()),
                "fullMark", paper.fullMark, "maxMark", plain(max),
                "avgMark", plain(totals.isEmpty() ? 0 : sum / totals.size()));
    }

    static String plain(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Opens a marking login for the user's teacher in the project; markUrl is this server. */
    private Map<String, Object> startMark(Data data, Data.User user, String projectId) {
        Data.Teacher teacher = user.teacherId == null ? null : data.teacher(user.teacherId);
        boolean hasRole = false;
        if (teacher != null && user.projects.contains(projectId)) {
            for (Data.Role role : teacher.roles) {
                hasRole |= role.projectid.equals(projectId);
            }
        }
        if (!hasRole) {
            return refuse("您在该考试中没有阅卷任务");
        }
        String lsh = MarkApi.newLsh(data, teacher);
        return ok("成功", map("lsh", lsh, "teacherId", teacher.teacherid, "markUrl", server.url()));
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
