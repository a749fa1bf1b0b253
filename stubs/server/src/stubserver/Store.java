/*
 * Answers each API path by reading and changing the lists built from the seed. Handlers share the
 * seq counter, which numbers new tasks, orders, comments and avatar names, and the sms table,
 * which links each issued token to its phone, type, code and expiry.
 */
package stubserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.*;
import java.time.*;
import java.util.*;

/**
 * Data and logic of the stub API server: an in-memory copy of seed.json that the requests change.
 * api() answers a path with a Map (sent as JSON), a String (an HTML page) or null (not an endpoint).
 */
final class Store {
    static final int PAGE = 10;
    static final String[] ITEM = {"id", "title", "desc", "cover", "size", "packname", "url", "version", "goodstype", "status"};
    static final Comparator<Map<String, Object>> POPULAR =
            Comparator.comparingInt((Map<String, Object> g) -> n(g.get("uploads"))).thenComparingInt(g -> n(g.get("hits"))).reversed();

    private final Map<String, Object> cfg;
    private final List<Map<String, Object>> users, goods, types, banners, ads, gameban, detailban, gifts, tasktypes;
    private final List<Map<String, Object>> comments = new ArrayList<>(), tasks = new ArrayList<>(), helpers = new ArrayList<>(),
            orders = new ArrayList<>(), searches = new ArrayList<>(), events = new ArrayList<>();
    private final Map<String, Map<String, Object>> sms = new HashMap<>();
    /** Uploaded avatars by relative path. */
    final Map<String, byte[]> files = new HashMap<>();
    private final Path outbox;
    private final Random rnd = new Random();
    private int seq = 1000;

    Store(Map<String, Object> seed, Path outbox) {
        this.outbox = outbox;
        cfg = map(seed.get("config"));
        users = list(seed.get("users"));
        goods = list(seed.get("goods"));
        types = list(seed.get("types"));
        banners = list(seed.get("banners"));
        ads = list(seed.get("ads"));
        gameban = list(seed.get("gameban"));
        detailban = list(seed.get("detailban"));
        gifts = list(seed.get("gifts"));
        tasktypes = list(seed.get("tasktypes"));
        for (Map<String, Object> u : users) {
            u.put("password", hash(s(u.get("password"))));
            u.putIfAbsent("ledger", new ArrayList<>());
        }
        for (Map<String, Object> g : goods) {
            Object id = g.get("id");
            g.putIfAbsent("cover", "uploads/icon/" + id + ".png");
            g.putIfAbsent("url", "cdn.example/apk/" + g.get("packname") + ".apk");
            g.putIfAbsent("covermore", List.of("uploads/shot/" + id + "_1.png", "uploads/shot/" + id + "_2.png", "uploads/shot/" + id + "_3.png"));
            g.putIfAbsent("cols", List.of());
            g.putIfAbsent("status", 1);
        }
        for (Map<String, Object> t : types) t.putIfAbsent("cover", "uploads/type/" + t.get("id") + ".png");
        for (List<Map<String, Object>> l : List.of(banners, ads)) {
            for (Map<String, Object> a : l) {
                a.putIfAbsent("coverheng", "uploads/" + (l == ads ? "ad/" : "banner/") + a.get("id") + ".png");
                a.putIfAbsent("url", s(find(goods, "id", a.get("id")).get("url")));
                a.putIfAbsent("wurl", "");
            }
        }
        for (Map<String, Object> g : gifts) {
            g.putIfAbsent("cover", "uploads/gift/" + g.get("id") + ".png");
            g.putIfAbsent("covermore", List.of("uploads/gift/" + g.get("id") + "_1.png", "uploads/gift/" + g.get("id") + "_2.png"));
        }
        for (Map<String, Object> t : tasktypes) {
            t.putIfAbsent("cover", "uploads/task/" + t.get("id") + ".png");
            t.putIfAbsent("coverx", "uploads/task/" + t.get("id") + "x.png");
            t.putIfAbsent("covermore", List.of("uploads/task/" + t.get("id") + "_1.png", "uploads/task/" + t.get("id") + "_2.png"));
        }
    }

    Object api(String path, Map<String, String> p, Map<String, byte[]> f) {
        switch (path) {
            // accounts
            case "/api/login/login": {
                Map<String, Object> u = find(users, "username", p.get("username"));
                if (u == null || !u.get("password").equals(hash(p.get("password")))) return err("账号或密码错误");
                return ok("登录成功", profile(u));
            }
            case "/api/login/sendalisms": return sendSms(p);
            case "/api/login/register": return register(p);
            case "/api/login/forgetpassword": {
                Map<String, Object> u = find(users, "username", p.get("phone"));
                String e = u == null ? "该手机号未注册" : pwError(p.get("password"), p.get("password"));
                if (e != null || (e = smsError("forget", p.get("phone"), p)) != null) return err(e);
                u.put("password", hash(p.get("password")));
                return ok("密码修改成功");
            }
            case "/api/login/logout": return user(p, "id") != null ? ok("退出成功") : err("用户不存在");
            case "/api/user/exnicheng": {
                Map<String, Object> u = user(p, "id");
                String name = p.get("nicheng").trim();
                if (u == null || name.isEmpty()) return err(u == null ? "用户不存在" : "昵称不能为空");
                u.put("nicheng", name);
                return ok("修改成功");
            }
            case "/api/user/expassword": {
                Map<String, Object> u = user(p, "id");
                String e = u == null ? "用户不存在" : !u.get("password").equals(hash(p.get("oldpassword"))) ? "原密码错误"
                        : pwError(p.get("newpassword"), p.get("renewpassword"));
                if (e != null) return err(e);
                u.put("password", hash(p.get("newpassword")));
                return ok("修改成功");
            }
            case "/api/user/exphoto": {
                Map<String, Object> u = user(p, "id");
                if (u == null || f.isEmpty()) return err(u == null ? "用户不存在" : "请选择图片");
                Map.Entry<String, byte[]> e = f.entrySet().iterator().next();
                String name = p.get(e.getKey()).toLowerCase(Locale.ROOT), ext = name.substring(Math.max(0, name.lastIndexOf('.')));
                String photo = "uploads/head/" + u.get("id") + "_" + (++seq) + (ext.matches("\\.(png|jpe?g|gif|webp)") ? ext : ".png");
                files.put(photo, e.getValue());
                u.put("photo", photo);
                return ok("修改成功", photo);
            }
            // points
            case "/api/user/signin": {
                Map<String, Object> u = user(p, "id");
                String today = LocalDate.now().toString();
                if (u == null || today.equals(u.get("signday"))) return err(u == null ? "请先登录" : "今日已签到");
                u.put("signday", today);
                int fen = n(cfg.get("signfen"));
                points(u, "签到", fen, "1");
                return ok("签到成功，获得" + fen + "积分");
            }
            case "/api/user/timelength": {
                Map<String, Object> u = user(p, "id");
                if (u == null) return err("用户不存在");
                u.put("usage", n(u.get("usage")) + Math.max(0, n(p.get("time"))));
                return ok("累计使用" + u.get("usage") + "秒");
            }
            case "/api/page/jifengoods": {
                Map<String, Object> u = user(p, "id");
                Map<String, Object> me = u == null ? m("jifen", "0", "nicheng", "", "photo", "")
                        : m("jifen", s(u.get("jifen")), "nicheng", u.get("nicheng"), "photo", u.get("photo"));
                return ok("", m("user", me, "lists", gifts));
            }
            case "/api/user/jifen": return ok("", cfg.get("jifenrule"));
            case "/api/login/guanggao": return ok("", cfg.get("guanggao"));
            case "/api/version/data": {
                Map<String, Object> v = new LinkedHashMap<>(map(cfg.get("version")));
                v.put("size", String.format(Locale.ROOT, "%.1fM", ApiServer.APK.length / 1048576.0));
                return ok("", v);
            }
            case "/api/user/jifenlist": {
                Map<String, Object> u = user(p, "id");
                return u == null ? err("请先登录") : ok("", u.get("ledger"));
            }
            case "/api/user/userorder": return ok("", filter(orders, "userid", p.get("id")));
            case "/index/index/usejifen": return html("积分兑换", "<p>" + esc(useJifen(p)) + "</p>");
            // goods
            case "/api/goods/banner": return retro(banners);
            case "/api/goods/goodslist": {
                int id = n(p.get("id"));
                List<Map<String, Object>> l = column(id);
                if (id == 0) l.sort(POPULAR);
                return retro(items(page(l, p)));
            }
            case "/api/goods/jingpin": return jingpin(p);
            case "/api/goods/top": {
                List<Map<String, Object>> l = filter(goods, "goodstype", 11);
                l.sort(POPULAR);
                return retro(items(l.subList(0, Math.min(5, l.size()))));
            }
            case "/api/goods/apptype":
            case "/api/goods/gametype": {
                List<Object> r = new ArrayList<>();
                for (Map<String, Object> t : filter(types, "kind", path.endsWith("apptype") ? 10 : 11)) {
                    r.add(path.endsWith("apptype") ? category(t, 8) : pick(t, "id", "type_name", "cover"));
                }
                return ok("", r);
            }
            case "/api/goods/ban": return m("code", 2, "mes", "", "data", gameban);
            case "/api/goods/ranking": {
                List<Map<String, Object>> l = new ArrayList<>(goods);
                l.sort(POPULAR);
                List<Map<String, Object>> pg = page(l, p);
                return ok("", m("goods", items(pg), "gg", adFor(pg, p)));
            }
            case "/api/goods/searchx": return search(p);
            case "/api/goods/keylist": return keylist();
            case "/api/goods/addhits":
            case "/api/goods/adduploads": {
                Map<String, Object> g = find(goods, "id", p.get("id"));
                if (g == null) return err("应用不存在");
                String k = path.endsWith("hits") ? "hits" : "uploads";
                g.put(k, n(g.get(k)) + 1);
                return k.equals("hits") ? ok("ok") : ok("", pick(g, ITEM));
            }
            case "/api/goods/goodsdetail": return detail(p);
            case "/api/goods/pinglun": return comment(p);
            case "/api/goods/gg": return ok("", detailban);
            case "/index/index/share": return share(p);
            // free-gift tasks
            case "/api/task/typelist": {
                Map<String, Object> u = user(p, "id");
                Map<String, Object> t = u == null ? null : running(u.get("id"));
                Map<String, Object> d = m("types", tasktypes, "typeid", t == null ? 0 : t.get("typeid"));
                d.putAll(t == null ? m("pricenum", "0", "price", "0", "bfb", 0) : progress(t));
                if (t != null) d.put("price", d.remove("pricesy"));
                return ok("", d);
            }
            case "/api/task/starttask": {
                Map<String, Object> u = user(p, "uid"), ty = find(tasktypes, "id", p.get("typeid"));
                String e = u == null ? "请先登录" : ty == null ? "活动不存在" : running(u.get("id")) != null ? "已有正在进行的活动" : null;
                if (e != null) return err(e);
                tasks.add(m("id", ++seq, "uid", u.get("id"), "typeid", ty.get("id"), "name", ty.get("type_name"), "cover", ty.get("cover"),
                        "price", Double.parseDouble(s(ty.get("price"))), "cut", 0.0, "really", ty.get("really"),
                        "expiry", System.currentTimeMillis() + n(cfg.get("taskhours")) * 3600_000L, "state", "run", "status", 1,
                        "kan_time", "", "kdname", "", "kdphone", "", "kdaddress", "", "kdcompany", "", "kdorderid", ""));
                ty.put("fakecount", n(ty.get("fakecount")) + 1);
                return ok("活动开始");
            }
            case "/api/task/typedetail": {
                Map<String, Object> t = running(p.get("uid"));
                if (t == null) return err("没有进行中的活动");
                Map<String, Object> ty = find(tasktypes, "id", t.get("typeid")), u = find(users, "id", t.get("uid"));
                long sec = Math.max(0, ((Long) t.get("expiry") - System.currentTimeMillis()) / 1000);
                Map<String, Object> d = m("id", t.get("id"), "tasktype", t.get("typeid"), "name", t.get("name"), "cover", ty.get("cover"),
                        "coverx", ty.get("coverx"), "covermore", ty.get("covermore"), "fakecount", ty.get("fakecount"),
                        "time", m("days", sec / 86400, "hours", sec / 3600 % 24, "minutes", sec / 60 % 60, "seconds", sec % 60),
                        "url", "我正在免费领" + t.get("name") + "，快来帮我砍一刀！http://shop.example/index/index/share?invite=" + u.get("invite"));
                d.putAll(progress(t));
                return ok("", d);
            }
            case "/api/task/gettaskuser": {
                List<Object> r = new ArrayList<>();
                for (Map<String, Object> h : filter(helpers, "tid", p.get("tid"))) r.add(0, pick(h, "phone", "addprice", "uphoto"));
                return ok("", r);
            }
            case "/api/task/getrule": return ok("", m("val", cfg.get("rule")));
            case "/api/task/canceltask": {
                Map<String, Object> t = running(p.get("uid"));
                if (t == null || !(p.get("typeid").isEmpty() || s(t.get("typeid")).equals(p.get("typeid")))) return err("没有进行中的活动");
                t.put("state", "cancel");
                return ok("取消成功");
            }
            case "/api/task/tasklist": {
                running(p.get("uid"));
                List<Object> r = new ArrayList<>();
                for (Map<String, Object> t : filter(tasks, "uid", p.get("uid"))) {
                    if (t.get("state").equals("end")) {
                        Map<String, Object> a = pick(t, "id", "name", "cover", "kan_time", "kdname", "kdphone", "kdaddress", "kdcompany", "kdorderid", "really", "status");
                        a.put("price", money((Double) t.get("price")));
                        r.add(0, a);
                    }
                }
                return ok("", r);
            }
            case "/api/task/kanwo": {
                Map<String, Object> owner = find(users, "invite", p.get("invite"));
                Map<String, Object> t = owner == null ? null : running(owner.get("id"));
                if (t == null) return err(owner == null ? "邀请码不存在" : "好友没有进行中的活动");
                Map<String, Object> d = pick(t, "id", "name", "cover");
                d.put("coverx", find(tasktypes, "id", t.get("typeid")).get("coverx"));
                d.put("price", money((Double) t.get("price")));
                d.putAll(progress(t));
                d.put("nicheng", owner.get("nicheng"));
                return ok("", d);
            }
            case "/api/task/addtaskuser": return help(p);
            case "/api/task/addkd": {
                Map<String, Object> t = find(tasks, "id", p.get("id"));
                if (t == null || n(t.get("status")) != 2 || !(p.get("uid").isEmpty() || s(t.get("uid")).equals(p.get("uid")))) {
                    return err("该记录无需完善地址");
                }
                String[] kd = {"kdname", "kdphone", "kdaddress"};
                for (String k : kd) if (p.get(k).trim().isEmpty()) return err("请填写完整的收货信息");
                for (String k : kd) t.put(k, p.get(k).trim());
                t.put("status", 3);
                return ok("提交成功");
            }
            // statistics
            case "/tongji/tjdb":
            case "/tongji/xintiao":
                events.add(m("path", path, "code", p.get("code"), "type", p.get("type"), "number", p.get("number"), "phone", p.get("phone"), "time", now()));
                return ok("ok");
            // pages
            case "/policy.html": return html("用户协议", para(cfg.get("policy")));
            case "/policyx.html": return html("隐私政策", para(cfg.get("policyx")));
            case "/index.html": return html("幸运大转盘", "<p>用户：" + esc(p.get("username")) + "</p>" + para(cfg.get("turntable")));
            default: return null;
        }
    }

    private Map<String, Object> sendSms(Map<String, String> p) {
        String type = p.get("type"), phone = p.get("phone");
        boolean known = find(users, "username", phone) != null;
        String e = !type.equals("register") && !type.equals("forget") ? "参数错误" : !phone.matches("1\\d{10}") ? "手机号格式不正确"
                : type.equals("register") && known ? "该手机号已注册" : type.equals("forget") && !known ? "该手机号未注册" : null;
        if (e != null) return m("code", 404, "mes", e);
        String code = String.format("%06d", rnd.nextInt(1000000)), token = UUID.randomUUID().toString().replace("-", "");
        sms.put(token, m("phone", phone, "type", type, "code", code, "expires", now() + 300));
        try {
            // No SMS is sent here: the phone, type and code are appended as one line to the outbox
            // file. The returned token must come back as checkcode for register or forgetpassword
            // to pass smsError.
            Files.writeString(outbox, phone + " " + type + " " + code + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException x) {
            throw new UncheckedIOException(x);
        }
        return ok("发送成功", token);
    }

    /** Checks the typed code against the checkcode token sendalisms issued; null when good (the token is then used up). */
    private String smsError(String type, String phone, Map<String, String> p) {
        Map<String, Object> r = sms.get(p.get("checkcode"));
        if (r == null || !r.get("phone").equals(phone) || !r.get("type").equals(type)) return "请先获取验证码";
        if (now() > (Long) r.get("expires")) return "验证码已过期，请重新获取";
        if (!r.get("code").equals(p.get("code").trim())) return "验证码错误";
        sms.remove(p.get("checkcode"));
        return null;
    }

    private static String pwError(String pw, String again) {
        return pw.length() < 6 || pw.length() > 18 ? "密码长度为6-18位" : pw.equals(again) ? null : "两次输入的密码不一致";
    }

    private Map<String, Object> register(Map<String, String> p) {
        String phone = p.get("username"), invite = p.get("invite").trim();
        Map<String, Object> inviter = find(users, "invite", invite);
        String e = find(users, "username", phone) != null ? "该手机号已注册" : pwError(p.get("password"), p.get("repassword"));
        if (e == null && !invite.isEmpty() && inviter == null) e = "邀请码不存在";
        if (e != null || (e = smsError("register", phone, p)) != null) return err(e);
        long id = 1;
        for (Map<String, Object> u : users) id = Math.max(id, n(u.get("id")) + 1);
        String code;
        do code = String.format("YW%04d", rnd.nextInt(10000)); while (find(users, "invite", code) != null);
        Map<String, Object> u = m("id", id, "username", phone, "password", hash(p.get("password")), "nicheng", "用户" + phone.substring(7),
                "photo", "uploads/head/default.png", "invite", code, "jifen", 0, "ledger", new ArrayList<>(),
                "inviter", inviter == null ? "" : inviter.get("id"));
        users.add(u);
        return ok("注册成功", profile(u));
    }

    private String useJifen(Map<String, String> p) {
        Map<String, Object> u = user(p, "userid"), g = find(gifts, "id", p.get("goodsid"));
        if (u == null || g == null) return u == null ? "请先登录" : "礼品不存在";
        int cost = n(g.get("hits")), have = n(u.get("jifen"));
        if (have < cost) return "积分不足：兑换" + g.get("title") + "需要" + cost + "积分，您当前有" + have + "积分";
        points(u, s(g.get("title")), cost, "2");
        orders.add(0, m("id", ++seq, "userid", u.get("id"), "jifentitle", g.get("title"), "jifencover", g.get("cover"),
                "create_time", String.valueOf(now()), "result", "", "status", "2"));
        return "兑换成功：" + g.get("title") + "，消耗" + cost + "积分，剩余" + u.get("jifen") + "积分，请等待审核";
    }

    private static void points(Map<String, Object> u, String title, int fen, String status) {
        u.put("jifen", n(u.get("jifen")) + (status.equals("1") ? fen : -fen));
        list(u.get("ledger")).add(0, m("title", title, "create_time", now(), "fen", fen, "status", status));
    }

    /** Goods of a column (27-31) or a category id; all goods for 0. */
    private List<Map<String, Object>> column(int id) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map<String, Object> g : goods) {
            if (id == 0 || n(g.get("cat")) == id || ((List<?>) g.get("cols")).stream().anyMatch(c -> n(c) == id)) r.add(g);
        }
        return r;
    }

    private Map<String, Object> category(Map<String, Object> t, int max) {
        List<Map<String, Object>> l = column(n(t.get("id")));
        Map<String, Object> c = pick(t, "id", "type_name", "cover");
        c.put("list", items(l.subList(0, Math.min(max, l.size()))));
        return c;
    }

    private Map<String, Object> jingpin(Map<String, String> p) {
        int gt = n(p.get("goodstype"));
        List<Map<String, Object>> l = new ArrayList<>(), cats = new ArrayList<>();
        for (Map<String, Object> g : goods) if (n(g.get("jp")) > 0 && (gt == 0 || n(g.get("goodstype")) == gt)) l.add(g);
        for (Map<String, Object> t : types) if (gt == 0 || n(t.get("kind")) == gt) cats.add(t);
        l.sort(Comparator.comparingInt(g -> n(g.get("jp"))));
        List<Map<String, Object>> pg = page(l, p);
        List<Object> type = new ArrayList<>();
        if (!pg.isEmpty() && !cats.isEmpty()) type.add(category(cats.get((pageNo(p) - 1) % cats.size()), 6));
        return retro(m("goods", items(pg), "gg", adFor(pg, p), "type", type));
    }

    /** One ad per non-empty page, rotating through the ads. */
    private List<Object> adFor(List<?> pg, Map<String, String> p) {
        List<Object> r = new ArrayList<>();
        if (!pg.isEmpty() && !ads.isEmpty()) r.add(ads.get((pageNo(p) - 1) % ads.size()));
        return r;
    }

    private Map<String, Object> search(Map<String, String> p) {
        String key = p.get("key").trim(), k = key.toLowerCase(Locale.ROOT);
        List<Map<String, Object>> hits = new ArrayList<>(), more = new ArrayList<>();
        for (Map<String, Object> g : k.isEmpty() ? List.<Map<String, Object>>of() : goods) {
            if (s(g.get("title")).toLowerCase(Locale.ROOT).contains(k)) hits.add(g);
            else if ((g.get("desc") + " " + g.get("packname")).toLowerCase(Locale.ROOT).contains(k)) more.add(g);
        }
        hits.addAll(more);
        if (!key.isEmpty()) {
            searches.add(m("key", key, "number", p.get("number"), "username", p.get("username"), "found", hits.size(), "time", now()));
        }
        return ok(hits.isEmpty() ? "没有找到相关应用" : "", items(hits));
    }

    /** The keys searched most often (that found something), then the configured ones; at most 8. */
    private Map<String, Object> keylist() {
        Map<String, Integer> count = new LinkedHashMap<>();
        for (int i = searches.size() - 1; i >= 0; i--) {
            if (n(searches.get(i).get("found")) > 0) count.merge(s(searches.get(i).get("key")), 1, Integer::sum);
        }
        List<String> keys = new ArrayList<>(count.keySet());
        keys.sort(Comparator.comparingInt(count::get).reversed());
        for (Object k : (List<?>) cfg.get("keys")) if (!keys.contains(s(k))) keys.add(s(k));
        List<Object> r = new ArrayList<>();
        for (String k : keys.subList(0, Math.min(8, keys.size()))) r.add(m("val", k));
        return ok("", r);
    }

    private Map<String, Object> detail(Map<String, String> p) {
        Map<String, Object> g = find(goods, "id", p.get("id"));
        if (g == null) return err("应用不存在");
        Map<String, Object> d = pick(g, ITEM);
        d.putAll(pick(g, "uploads", "author", "update_time", "covermore"));
        d.put("fen", score(g.get("id")));
        List<Object> cs = new ArrayList<>();
        for (Map<String, Object> c : filter(comments, "goodsid", g.get("id"))) cs.add(0, c);
        List<Map<String, Object>> others = new ArrayList<>(goods);
        others.remove(g);
        others.sort(Comparator.comparing((Map<String, Object> o) -> n(o.get("cat")) != n(g.get("cat"))).thenComparing(POPULAR));
        return ok("", m("detail", d, "comment", cs, "groups", items(others.subList(0, Math.min(8, others.size() / 4 * 4)))));
    }

    private Map<String, Object> comment(Map<String, String> p) {
        Map<String, Object> u = user(p, "userid"), g = find(goods, "id", p.get("goodsid"));
        double fen;
        try {
            fen = Double.parseDouble(p.get("fen"));
        } catch (NumberFormatException e) {
            fen = 0;
        }
        String content = p.get("content").trim();
        String e = u == null ? "请先登录" : g == null ? "应用不存在" : !(fen >= 0.5 && fen <= 5) ? "请先评分" : content.isEmpty() ? "评论内容不能为空" : null;
        if (e != null) return err(e);
        Map<String, Object> c = m("id", ++seq, "goodsid", g.get("id"), "goodstitle", g.get("title"), "userid", u.get("id"),
                "usernicheng", p.get("usernicheng").isEmpty() ? u.get("nicheng") : p.get("usernicheng"),
                "userphoto", p.get("userphoto").isEmpty() ? u.get("photo") : p.get("userphoto"),
                "fen", String.format(Locale.ROOT, "%.1f", fen), "content", content, "create_time", now());
        comments.add(c);
        Map<String, Object> echo = new LinkedHashMap<>(c);
        echo.put("userid", s(u.get("id")));
        echo.put("goodsid", s(g.get("id")));
        return ok("评论成功", m("fen", score(g.get("id")), "pinglun", echo));
    }

    /** Average of the goods' comment scores, "0" without comments. */
    private String score(Object goodsId) {
        double sum = 0;
        List<Map<String, Object>> l = filter(comments, "goodsid", goodsId);
        for (Map<String, Object> c : l) sum += Double.parseDouble(s(c.get("fen")));
        return l.isEmpty() ? "0" : String.format(Locale.ROOT, "%.1f", sum / l.size());
    }

    private String share(Map<String, String> p) {
        if (!p.get("invite").isEmpty()) {
            Map<String, Object> owner = find(users, "invite", p.get("invite"));
            Map<String, Object> t = owner == null ? null : running(owner.get("id"));
            return html("帮好友砍价", t == null ? "<p>活动已结束</p>" : "<p>" + esc(owner.get("nicheng")) + "正在免费领" + esc(t.get("name"))
                    + "，还差" + progress(t).get("pricesy") + "元。</p><p><a href=\"youwensc://invite?invite=" + esc(p.get("invite"))
                    + "\">打开APP</a>，用邀请码" + esc(p.get("invite")) + "帮TA砍一刀。</p>");
        }
        String id;
        try {
            id = new String(Base64.getMimeDecoder().decode(p.get("id").trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            id = "";
        }
        Map<String, Object> g = find(goods, "id", id);
        if (g == null) return html("分享", "<p>应用不存在</p>");
        String url = s(g.get("url")).startsWith("http") ? s(g.get("url")) : "http://" + g.get("url");
        return html(s(g.get("title")), "<p>" + esc(g.get("desc")) + "</p><p><a href=\"youwensc://details?id=" + g.get("id") + "\">打开APP</a> <a href=\""
                + esc(url) + "\">立即下载</a></p>");
    }

    /** The user's running task; an overdue one becomes an expired award record (status 0) on the way. */
    private Map<String, Object> running(Object uid) {
        for (Map<String, Object> t : filter(tasks, "uid", uid)) {
            if (!t.get("state").equals("run")) continue;
            if (System.currentTimeMillis() < (Long) t.get("expiry")) return t;
            t.put("state", "end");
            t.put("status", 0);
            t.put("kan_time", date((Long) t.get("expiry")));
        }
        return null;
    }

    private static Map<String, Object> progress(Map<String, Object> t) {
        double price = (Double) t.get("price"), cut = (Double) t.get("cut");
        return m("pricenum", money(cut), "pricesy", money(price - cut), "bfb", (int) Math.round(cut * 100 / price));
    }

    /** A helper cuts half of what is left of the inviter's running task (all of it once under 1 yuan); one cut per helper. */
    private Map<String, Object> help(Map<String, String> p) {
        Map<String, Object> owner = find(users, "invite", p.get("invite")), u = user(p, "uid");
        Map<String, Object> t = owner == null ? null : running(owner.get("id"));
        String e = u == null ? "请先登录" : owner == null ? "邀请码不存在" : t == null ? "好友没有进行中的活动" : owner == u ? "不能给自己砍价" : null;
        for (Map<String, Object> h : e == null ? filter(helpers, "tid", t.get("id")) : List.<Map<String, Object>>of()) {
            if (s(h.get("uid")).equals(s(u.get("id")))) e = "您已经帮好友砍过了";
        }
        if (e != null) return err(e);
        double rest = (Double) t.get("price") - (Double) t.get("cut");
        double add = rest <= 1 ? rest : Math.round(rest * 50) / 100.0;
        t.put("cut", Math.round(((Double) t.get("cut") + add) * 100) / 100.0);
        helpers.add(m("tid", t.get("id"), "uid", u.get("id"), "phone", u.get("username"), "uphoto", u.get("photo"), "addprice", money(add)));
        if (rest - add < 0.005) {
            t.put("state", "end");
            t.put("status", 2);
            t.put("kan_time", date(System.currentTimeMillis()));
        }
        return ok("帮砍成功", money(add));
    }

    // ---- helpers

    private Map<String, Object> user(Map<String, String> p, String key) { return find(users, "id", p.get(key)); }

    private static Map<String, Object> profile(Map<String, Object> u) {
        Map<String, Object> r = pick(u, "id", "username", "nicheng", "photo", "invite");
        r.put("jifen", s(u.get("jifen")));
        return r;
    }

    private static Map<String, Object> find(List<Map<String, Object>> l, String k, Object v) {
        for (Map<String, Object> r : l) if (s(r.get(k)).equals(s(v))) return r;
        return null;
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> l, String k, Object v) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map<String, Object> x : l) if (s(x.get(k)).equals(s(v))) r.add(x);
        return r;
    }

    private static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : keys) r.put(k, from.get(k));
        return r;
    }

    private static List<Object> items(Collection<Map<String, Object>> l) {
        List<Object> r = new ArrayList<>();
        for (Map<String, Object> g : l) r.add(pick(g, ITEM));
        return r;
    }

    private static int pageNo(Map<String, String> p) { return Math.max(1, n(p.get("page"))); }

    private static <T> List<T> page(List<T> l, Map<String, String> p) {
        int from = Math.min(l.size(), (pageNo(p) - 1) * PAGE);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + PAGE)));
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private static Map<String, Object> ok(String mes, Object data) { return m("code", 1, "mes", mes, "data", data); }

    private static Map<String, Object> ok(String mes) { return m("code", 1, "mes", mes); }

    private static Map<String, Object> err(String mes) { return m("code", 0, "mes", mes); }

    /** The envelope of the Retrofit endpoints (HttpResponse): code is the string "1". */
    private static Map<String, Object> retro(Object data) {
        return m("code", "1", "mes", "", "data", data);
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    private static String para(Object text) {
        return "<p>" + esc(text).replace("#", "</p><p>") + "</p>";
    }

    private static String esc(Object o) {
        return s(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String money(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String date(long ms) {
        return LocalDate.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).toString();
    }

    private static long now() { return System.currentTimeMillis() / 1000; }

    private static String hash(String pw) {
        try {
            // BigInteger.toString(16) drops leading zeros, so this text can be shorter than the
            // usual 64 hex digits. Seeded and new passwords are hashed by this same method, so the
            // comparisons still match.
            return new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(pw.getBytes(StandardCharsets.UTF_8))).toString(16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static int n(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return Integer.parseInt(s(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String s(Object o) { return o == null ? "" : o.toString(); }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object o) {
        return o == null ? new ArrayList<>() : (List<Map<String, Object>>) o;
    }
}
