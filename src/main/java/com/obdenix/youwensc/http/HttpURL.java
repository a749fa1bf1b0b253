/*
 * Holds the server endpoint addresses as compile-time constants; fields of an interface are
 * implicitly public, static and final. Most entries are formed by joining BASE_URL with a relative
 * path, so changing BASE_URL moves all of them to a new server at once. A few entries carry their
 * own full address instead and do not follow BASE_URL: the APK address, both statistics entries
 * and both turntable entries. Callers pass these strings to HttpModel as the request URL.
 */
package com.obdenix.youwensc.http;

/**
 * SHARE and TABLE_SHARE end in an open query parameter, so callers must append the id or openid
 * value to them before use. Because the values are constants, Java inlines them into every class
 * that reads them, so any edit here needs those classes recompiled too. Only the paths in TestApi
 * are resolved by Retrofit against its own base URL; these strings are used whole.
 */
public interface HttpURL {
    // 正式服务器地址
    String BASE_URL = "https://api.example/";
    //应用分类
    String APPLICATE_CLASSIFY = BASE_URL + "api/goods/apptype";
    //轮播
    String HOME_BANNER = BASE_URL + "api/banner/bannerlist";
    //排行
    String RANKING = BASE_URL + "api/goods/ranking";

    // 应用分类分类
    String CLASSIFY = BASE_URL + "api/goods/goodslist";

    // 游戏分类分类
    String GAME_CLASSIFY = BASE_URL + "api/goods/gametype";
    // 游戏轮播
    String GAME_BANNER = BASE_URL + "api/goods/ban";
    // 下载记录
    String APP_DOWM = BASE_URL + "api/goods/adduploads";
    // 下载记录  统计 -- 去掉积分
    String STATISTICS_DOWN = BASE_URL + "api/goods/adduploadsx";
    //搜索记录 统计  uid 不用传
    String STATISTICS_SEARCH = BASE_URL + "api/goods/searchx";
    //搜索
    String SEACH_HOME = BASE_URL + "api/goods/search";
    // 应用点击
    String APP_CLICKS = BASE_URL + "api/goods/addhits";
    //游戏   -- top游戏
    String GAME_TOP = BASE_URL + "api/goods/top";
    //登录
    String LOGIN = BASE_URL + "api/login/login";
    //  登出
    String LOGIN_OUT = BASE_URL + "api/login/logout";
    //  注册
    String REGISTER = BASE_URL + "api/login/register";
    //  获取验证码
    String VERIFICATION_CODE = BASE_URL + "api/login/sendalisms";
    //   获取个人信息
    String USERINFO = BASE_URL + "api/user/userinfo";
    // 精品列表
    String FINE = BASE_URL + "api/goods/jingpin";
    //查询用户积分规则 /api/user/jifen
    String JIFEN_RULE = BASE_URL + "api/user/jifen";
    //查询用户积分历史信息列表  api/user/jifenlist
    String JIFEN_MINGXI = BASE_URL + "api/user/jifenlist";
    //积分商品列表 /api/page/jifengoods
    String JIFEN_GIFT = BASE_URL + "api/page/jifengoods";
    //积分兑换时长 /api/user/timelength
    String TIME_COUNT = BASE_URL + "api/user/timelength";
    //  签到 /api/user/signin
    String DAKA = BASE_URL + "api/user/signin";
    //  积分兑换礼品
    String GIFT_DUIHUAN = BASE_URL + "index/index/usejifen";
    //  积分兑换状态
    String GIFT_STATUS = BASE_URL + "api/user/userorder";
    //  修改昵称
    String EXCHANGE_NAME = BASE_URL + "api/user/exnicheng";
    // 修改头像
    String HEAD_CHANGE = BASE_URL + "api/user/exphoto";
    // 修改密码
    String PWD_CHANGE = BASE_URL + "api/user/expassword";
    // 忘记密码
    String FORGET_PWD = BASE_URL + "api/login/forgetpassword";
    // 推荐查询
    String SEACH_TUIJIAN = BASE_URL + "api/goods/keylist";
    //广告图片
    String ADVERT_IMG = BASE_URL + "api/login/guanggao";
    //      接票
    String PRODUCE_SELECT = BASE_URL + "api/task/starttask";
    //            成功查询
    String PRODUCE_SUCCESS = BASE_URL + "api/task/tasklist";

    //        任务单列表
    String PRODUCE_LIST = BASE_URL + "api/task/typelist";
    //   待售人员列表
    String PRODUCE_SALE_LIST = BASE_URL + "api/task/gettaskuser";
    //        单据详情
    String PRODUCE_DETAIL = BASE_URL + "api/task/typedetail";
    //        是否看沃
    String PRODUCE_SALE_INFO = BASE_URL + "api/task/kanwo";
    //        是否出售
    String PRODUCE_HELP = BASE_URL + "api/task/addtaskuser";
    //        快递
    String PRODUCE_ADDRESS = BASE_URL + "api/task/addkd";
    //        快速出售规则
    String PRODUCE_GULE = BASE_URL + "api/task/getrule";
    // 快速出售完成
    String PRODUCE_QUICK = BASE_URL + "api/task/canceltask";
    // 用户点击分享按钮
    String SHARE = BASE_URL + "index/index/share?id=";

    //版本更新
    String VERSION_CHECK = BASE_URL + "api/version/data";
    //        apk地址
    String APK_URL = "http://cdn.example/app-common-release.apk";
    //   商品详情页banner
    String DETAILS_BANNER = BASE_URL + "api/goods/gg";
    //   商品详情
    String DETAILS = BASE_URL + "api/goods/goodsdetail";
    //   商品评论页list
    String GOODS_EVALUATE_LIST = BASE_URL + "api/goodspinglun";
    //   商品评论
    String EVALUATER = BASE_URL + "api/goods/pinglun";

    //  用户统计点击
    String STATISTICS = "http://stats.example/tongji/tjdb";
    // 用户进入一唤即传
    String STATISTICS_INVITE = "http://stats.example/tongji/xintiao";
    // 转盘分享页
    String TABLE_SHARE = "http://turntable.example/index.html?openid=";

    //转盘分享添加抽取一次
    String TABLE_SHARE_UP = "http://turntable-api.example/api/user/addtimes";
}
