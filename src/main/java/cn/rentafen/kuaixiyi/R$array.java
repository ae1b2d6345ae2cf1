package cn.rentafen.kuaixiyi;

/**
 * Each constant is the resource ID of one array resource, used with Resources.getStringArray and
 * similar calls. The fields are listed by name, not by value. The values fill 0x7f080000 through
 * 0x7f08017f with no gaps and no repeats, one per field: 384 fields in all, and 0x180 is 384.
 * Android IDs pack package, type and entry as 0xPPTTEEEE. Here every value has package 0x7f and
 * type 0x08, so only the low four hex digits differ between fields.
 */
public final class R$array {
    /**
     * These are static final ints with constant initializers, so javac copies each value into
     * every class that reads it. Change a number here without recompiling those readers and they
     * keep the old ID. That ID can then resolve to a different array or throw
     * Resources.NotFoundException. The values must come from the same resource build as the
     * packaged resources.
     */
    public static final int abei_city_item=0x7f08011f;
    public static final int akesu_city_item=0x7f08016e;
    public static final int alaer_city_item=0x7f080176;
    public static final int alashanmeng_city_item=0x7f080046;
    public static final int aleitai_city_item=0x7f080174;
    public static final int ali_city_item=0x7f080140;
    public static final int anhui_province_item=0x7f08000c;
    /**
     * anhui_suzhou_city_item (0x7f08008f) and nanjing_suzhou_city_item (0x7f080070) are distinct
     * fields with distinct values. A lookup must name the prefixed field it means, since no
     * unprefixed suzhou_city_item exists here.
     */
    public static final int anhui_suzhou_city_item=0x7f08008f;
    public static final int ankang_city_item=0x7f08014a;
    public static final int anqing_city_item=0x7f08008b;
    public static final int anshan_city_item=0x7f080049;
    public static final int anshun_city_item=0x7f080125;
    public static final int anyang_city_item=0x7f0800be;
    public static final int aomen_city_item=0x7f08017a;
    public static final int aomen_province_item=0x7f080021;
    public static final int baicheng_city_item=0x7f08005c;
    public static final int baise_city_item=0x7f080105;
    public static final int baishan_city_item=0x7f08005a;
    public static final int baiyin_city_item=0x7f08014f;
    public static final int baoding_city_item=0x7f08002a;
    public static final int baoji_city_item=0x7f080144;
    public static final int baoshan_city_item=0x7f08012e;
    public static final int baotou_city_item=0x7f08003c;
    public static final int bayannaoer_city_item=0x7f080042;
    public static final int bayinguolen_city_item=0x7f08016d;
    public static final int bazhong_city_item=0x7f08011d;
    public static final int beihai_city_item=0x7f080100;
    public static final int beijin_city_item=0x7f080023;
    /**
     * beijin_province_item (0x7f080001) and beijin_city_item (0x7f080023) are two separate
     * resources despite the shared prefix. Passing one where the other is expected still resolves
     * without any error, because both are valid array IDs.
     */
    public static final int beijin_province_item=0x7f080001;
    public static final int bengbu_city_item=0x7f080086;
    public static final int benxi_city_item=0x7f08004b;
    public static final int biji_city_item=0x7f080128;
    public static final int boertala_city_item=0x7f08016c;
    public static final int buyang_city_item=0x7f0800c2;
    public static final int cangzhou_city_item=0x7f08002d;
    public static final int changchun_city_item=0x7f080055;
    public static final int changde_city_item=0x7f0800df;
    public static final int changdu_city_item=0x7f08013c;
    public static final int changji_city_item=0x7f08016b;
    public static final int changsha_city_item=0x7f0800d9;
    public static final int changzhi_city_item=0x7f080033;
    public static final int changzhou_city_item=0x7f08006f;
    public static final int chaohu_city_item=0x7f080090;
    public static final int chaozhou_city_item=0x7f0800f9;
    public static final int chengde_city_item=0x7f08002c;
    public static final int chengdu_city_item=0x7f08010d;
    public static final int chifeng_city_item=0x7f08003e;
    public static final int chizhou_city_item=0x7f080093;
    public static final int chongqing_city_item=0x7f08010c;
    public static final int chongqing_province_item=0x7f080016;
    public static final int chuangzuo_city_item=0x7f080109;
    public static final int chuxiong_city_item=0x7f080133;
    public static final int chuzhou_city_item=0x7f08008d;
    public static final int dali_city_item=0x7f080137;
    public static final int dalian_city_item=0x7f080048;
    public static final int dandong_city_item=0x7f08004c;
    public static final int daqing_city_item=0x7f080063;
    public static final int datong_city_item=0x7f080031;
    public static final int daxinganling_city_item=0x7f08006a;
    public static final int dazhou_city_item=0x7f08011b;
    public static final int dehuang_city_item=0x7f080138;
    public static final int deyang_city_item=0x7f080111;
    public static final int dezhou_city_item=0x7f0800b6;
    public static final int dingxi_city_item=0x7f080156;
    public static final int diqing_city_item=0x7f08013a;
    public static final int dongguan_city_item=0x7f0800f7;
    public static final int dongying_city_item=0x7f0800ad;
    public static final int eerduosi_city_item=0x7f080040;
    public static final int enshi_city_item=0x7f0800d7;
    public static final int erzhou_city_item=0x7f0800d0;
    public static final int fangchenggang_city_item=0x7f080101;
    public static final int foshan_city_item=0x7f0800ec;
    public static final int fujian_province_item=0x7f08000d;
    public static final int fuxin_city_item=0x7f08004f;
    public static final int fuyang_city_item=0x7f08008e;
    public static final int ganmu_city_item=0x7f080120;
    public static final int gannan_city_item=0x7f080159;
    public static final int gansu_province_item=0x7f08001c;
    public static final int ganzhou_city_item=0x7f0800a4;
    public static final int geshen_city_item=0x7f080170;
    public static final int guangan_city_item=0x7f08011a;
    public static final int guangdong_province_item=0x7f080013;
    public static final int guangxi_province_item=0x7f080014;
    public static final int guangxi_wuzhou_city_item=0x7f0800ff;
    public static final int guangyuan_city_item=0x7f080113;
    public static final int guangzhou_city_item=0x7f0800e7;
    public static final int guigang_city_item=0x7f080103;
    public static final int guilin_city_item=0x7f0800fe;
    public static final int guiyang_city_item=0x7f080122;
    public static final int guizhou_province_item=0x7f080018;
    public static final int guluo_city_item=0x7f08015f;
    public static final int guyuan_city_item=0x7f080165;
    public static final int haerbing_city_item=0x7f08005e;
    public static final int haibai_city_item=0x7f08015c;
    public static final int haidong_city_item=0x7f08015b;
    public static final int haikou_city_item=0x7f08010a;
    public static final int hainan_city_item=0x7f08015e;
    public static final int hainan_province_item=0x7f080015;
    public static final int haixi_city_item=0x7f080161;
    public static final int hami_city_item=0x7f08016a;
    public static final int handan_city_item=0x7f080028;
    public static final int hangzhou_city_item=0x7f080079;
    public static final int hanzhong_city_item=0x7f080148;
    public static final int haozhou_city_item=0x7f080092;
    public static final int hebi_city_item=0x7f0800bf;
    public static final int hechi_city_item=0x7f080107;
    public static final int hefei_city_item=0x7f080084;
    public static final int hegang_city_item=0x7f080061;
    public static final int heibei_province_item=0x7f080003;
    public static final int heihe_city_item=0x7f080068;
    public static final int heilongjiang_province_item=0x7f080008;
    /**
     * Java field names must be unique within the class. So where two arrays would share a base
     * name, a leading prefix keeps them apart. heilongjiang_yichun_city_item (0x7f080064) and
     * jiangxi_yichun_city_item (0x7f0800a6) are different arrays.
     */
    public static final int heilongjiang_yichun_city_item=0x7f080064;
    public static final int henan_province_item=0x7f080010;
    public static final int hengshui_city_item=0x7f08002f;
    public static final int hengyang_city_item=0x7f0800dc;
    public static final int hetian_city_item=0x7f080171;
    public static final int heyuan_city_item=0x7f0800f4;
    public static final int heze_city_item=0x7f0800b9;
    public static final int hezhou_city_item=0x7f080106;
    public static final int honghe_city_item=0x7f080134;
    public static final int hongkong_city_item=0x7f080179;
    public static final int hongkong_province_item=0x7f080020;
    public static final int huaian_city_item=0x7f080073;
    public static final int huaibei_city_item=0x7f080089;
    public static final int huaihua_city_item=0x7f0800e4;
    public static final int huainan_city_item=0x7f080087;
    public static final int huanggang_city_item=0x7f0800d4;
    public static final int huangnan_city_item=0x7f08015d;
    public static final int huangshan_city_item=0x7f08008c;
    public static final int huangshi_city_item=0x7f0800cc;
    public static final int hubei_jinzhou_city_item=0x7f0800d3;
    public static final int hubei_province_item=0x7f080011;
    public static final int huhehaote_city_item=0x7f08003b;
    public static final int huizhou_city_item=0x7f0800f1;
    public static final int huludao_city_item=0x7f080054;
    public static final int hulunbeier_city_item=0x7f080041;
    public static final int hunan_bingzhou_city_item=0x7f0800e2;
    public static final int hunan_province_item=0x7f080012;
    public static final int huzhou_city_item=0x7f080095;
    public static final int jiamusi_city_item=0x7f080065;
    public static final int jian_city_item=0x7f0800a5;
    public static final int jiangmen_city_item=0x7f0800ed;
    public static final int jiangsu_province_item=0x7f08000a;
    public static final int jiangsu_taizhou_city_item=0x7f080077;
    public static final int jiangxi_province_item=0x7f08000e;
    public static final int jiangxi_wuzhou_city_item=0x7f0800a7;
    public static final int jiangxi_yichun_city_item=0x7f0800a6;
    public static final int jiaozuo_city_item=0x7f0800c1;
    public static final int jiaxing_city_item=0x7f08007c;
    public static final int jiayuguan_city_item=0x7f08014d;
    public static final int jilin_city_item=0x7f080056;
    public static final int jilin_province_item=0x7f080007;
    public static final int jinan_city_item=0x7f0800a9;
    public static final int jinchang_city_item=0x7f08014e;
    public static final int jincheng_city_item=0x7f080034;
    public static final int jingdezhen_city_item=0x7f08009f;
    public static final int jinhua_city_item=0x7f08007f;
    public static final int jining_city_item=0x7f0800b0;
    public static final int jinmen_city_item=0x7f0800d1;
    public static final int jinzhong_city_item=0x7f080036;
    public static final int jiujiang_city_item=0x7f0800a1;
    public static final int jiuquan_city_item=0x7f080154;
    public static final int jixi_city_item=0x7f080060;
    public static final int jiyang_city_item=0x7f0800fa;
    public static final int kaifang_city_item=0x7f0800bb;
    public static final int kaipingshan_city_item=0x7f0800bd;
    public static final int kelamayi_city_item=0x7f080168;
    public static final int kemuleisu_city_item=0x7f08016f;
    public static final int kunming_city_item=0x7f08012b;
    public static final int laibing_city_item=0x7f080108;
    public static final int laiwu_city_item=0x7f0800b4;
    public static final int langfang_city_item=0x7f08002e;
    public static final int lanzhou_city_item=0x7f08014c;
    public static final int lasa_city_item=0x7f08013b;
    public static final int leihe_city_item=0x7f0800c4;
    public static final int leshan_city_item=0x7f080116;
    public static final int liangshan_city_item=0x7f080121;
    public static final int lianyungang_city_item=0x7f080072;
    public static final int liaocheng_city_item=0x7f0800b7;
    public static final int liaoning_jinzhou_city_item=0x7f08004d;
    public static final int liaoning_province_item=0x7f080006;
    public static final int liaoyang_city_item=0x7f080050;
    public static final int liaoyuan_city_item=0x7f080058;
    public static final int lijiang_city_item=0x7f080130;
    public static final int linfen_city_item=0x7f080039;
    public static final int lingcang_city_item=0x7f080132;
    public static final int linxi_city_item=0x7f0800b5;
    public static final int linxia_city_item=0x7f080158;
    /**
     * linxia_province_item (0x7f08001e) sits inside the province range. linxia_city_item
     * (0x7f080158) sits in the city range. They are different arrays despite the matching prefix.
     */
    public static final int linxia_province_item=0x7f08001e;
    public static final int linzhi_city_item=0x7f080141;
    public static final int lishui_city_item=0x7f080083;
    public static final int liuzhou_city_item=0x7f0800fd;
    public static final int longnan_city_item=0x7f080157;
    public static final int longyan_city_item=0x7f08009c;
    public static final int loudi_city_item=0x7f0800e5;
    public static final int luan_city_item=0x7f080091;
    public static final int luoyang_city_item=0x7f0800bc;
    public static final int lupanshui_city_item=0x7f080123;
    public static final int luzhou_city_item=0x7f080110;
    public static final int lvliang_city_item=0x7f08003a;
    public static final int maanshan_city_item=0x7f080088;
    public static final int maoming_city_item=0x7f0800ef;
    public static final int meishan_city_item=0x7f080118;
    public static final int meizhou_city_item=0x7f0800f2;
    public static final int mianyang_city_item=0x7f080112;
    public static final int mudanjiang_city_item=0x7f080067;
    public static final int nanchang_city_item=0x7f08009e;
    public static final int nanchong_city_item=0x7f080117;
    public static final int nanjing_city_item=0x7f08006c;
    public static final int nanjing_suzhou_city_item=0x7f080070;
    public static final int nanning_city_item=0x7f0800fc;
    public static final int nanp_city_item=0x7f08009b;
    public static final int nantong_city_item=0x7f080071;
    public static final int nanyang_city_item=0x7f0800c6;
    public static final int naqu_city_item=0x7f08013f;
    public static final int neijiang_city_item=0x7f080115;
    public static final int neimenggu_province_item=0x7f080005;
    public static final int ningbo_city_item=0x7f08007a;
    public static final int ningde_city_item=0x7f08009d;
    public static final int nujiang_city_item=0x7f080139;
    public static final int panjin_city_item=0x7f080051;
    public static final int panzhihua_city_item=0x7f08010f;
    public static final int pingliang_city_item=0x7f080153;
    public static final int pingxiang_city_item=0x7f0800a0;
    /**
     * province_item holds entry 0x0000, the lowest ID in the type. The arrays named
     * *_province_item follow it at 0x0001 through 0x0022, 34 of them. The arrays named *_city_item
     * start right after, at 0x0023.
     */
    public static final int province_item=0x7f080000;
    public static final int putian_city_item=0x7f080097;
    public static final int qingdao_city_item=0x7f0800aa;
    public static final int qingdongnan_city_item=0x7f080129;
    public static final int qinghai_province_item=0x7f08001d;
    public static final int qinghuangdao_city_item=0x7f080027;
    public static final int qingnan_city_item=0x7f08012a;
    public static final int qingxinan_city_item=0x7f080127;
    public static final int qingyang_city_item=0x7f080155;
    public static final int qingyuan_city_item=0x7f0800f6;
    public static final int qinzhou_city_item=0x7f080102;
    public static final int qiqihaer_city_item=0x7f08005f;
    public static final int qitaihe_city_item=0x7f080066;
    public static final int quanzhou_city_item=0x7f080099;
    public static final int qujing_city_item=0x7f08012c;
    public static final int quzhou_city_item=0x7f080080;
    public static final int rgeze_city_item=0x7f08013e;
    public static final int rizhao_city_item=0x7f0800b3;
    public static final int sanmenxia_city_item=0x7f0800c5;
    public static final int sanming_city_item=0x7f080098;
    public static final int sanya_city_item=0x7f08010b;
    public static final int shandong_bingzhou_city_item=0x7f0800b8;
    public static final int shandong_province_item=0x7f08000f;
    public static final int shanghai_city_item=0x7f08006b;
    public static final int shanghai_province_item=0x7f080009;
    public static final int shangluo_city_item=0x7f08014b;
    public static final int shangqiu_city_item=0x7f0800c7;
    public static final int shangrao_city_item=0x7f0800a8;
    public static final int shannan_city_item=0x7f08013d;
    public static final int shantou_city_item=0x7f0800eb;
    public static final int shanwei_city_item=0x7f0800f3;
    /**
     * shanxi1_province_item (0x7f080004) and shanxi2_province_item (0x7f08001b) are separate
     * arrays that differ only by the digit in the name. Swapping them still compiles and resolves,
     * so nothing flags the mix-up at build or run time.
     */
    public static final int shanxi1_province_item=0x7f080004;
    public static final int shanxi2_province_item=0x7f08001b;
    public static final int shaoguan_city_item=0x7f0800e8;
    public static final int shaoxing_city_item=0x7f08007e;
    public static final int shaoyang_city_item=0x7f0800dd;
    public static final int shenglongjia_city_item=0x7f0800d8;
    public static final int shenyang_city_item=0x7f080047;
    public static final int shenzhen_city_item=0x7f0800e9;
    public static final int shihezi_city_item=0x7f080175;
    public static final int shijiazhuang_city_item=0x7f080025;
    public static final int shiyan_city_item=0x7f0800cd;
    public static final int shizuishan_city_item=0x7f080163;
    public static final int shuangyashan_city_item=0x7f080062;
    public static final int shuozhou_city_item=0x7f080035;
    public static final int sichuan_province_item=0x7f080017;
    public static final int simao_city_item=0x7f080131;
    public static final int siping_city_item=0x7f080057;
    public static final int songyuan_city_item=0x7f08005b;
    /**
     * spinner_item and spinner_review take the last two entries, 0x017e and 0x017f. tab_titles and
     * tab_tags sit just below them at 0x017c and 0x017d. These four are the only fields without a
     * _province_item or _city_item suffix apart from province_item.
     */
    public static final int spinner_item=0x7f08017e;
    public static final int spinner_review=0x7f08017f;
    public static final int suihua_city_item=0x7f080069;
    public static final int suining_city_item=0x7f080114;
    public static final int suizhou_city_item=0x7f0800d6;
    public static final int suqian_city_item=0x7f080078;
    /**
     * tab_tags is 0x7f08017d and tab_titles is 0x7f08017c. They are adjacent but separate arrays.
     * Any code pairing them by position assumes both arrays have the same length, and nothing in
     * this class enforces that.
     */
    public static final int tab_tags=0x7f08017d;
    public static final int tab_titles=0x7f08017c;
    public static final int tacheng_city_item=0x7f080173;
    public static final int taian_city_item=0x7f0800b1;
    public static final int taiwan_city_item=0x7f08017b;
    public static final int taiwan_province_item=0x7f080022;
    public static final int taiyuan_city_item=0x7f080030;
    public static final int tangshan_city_item=0x7f080026;
    public static final int tianjin_city_item=0x7f080024;
    public static final int tianjin_province_item=0x7f080002;
    public static final int tianshui_city_item=0x7f080150;
    public static final int tieling_city_item=0x7f080052;
    public static final int tongchuan_city_item=0x7f080143;
    public static final int tonghua_city_item=0x7f080059;
    public static final int tongliao_city_item=0x7f08003f;
    public static final int tongling_city_item=0x7f08008a;
    public static final int tongren_city_item=0x7f080126;
    public static final int tulyfan_city_item=0x7f080169;
    public static final int tumushihe_city_item=0x7f080177;
    public static final int weifang_city_item=0x7f0800af;
    public static final int weihai_city_item=0x7f0800b2;
    public static final int weinan_city_item=0x7f080146;
    public static final int wenshan_city_item=0x7f080135;
    public static final int wenzhou_city_item=0x7f08007b;
    public static final int wuhai_city_item=0x7f08003d;
    public static final int wuhan_city_item=0x7f0800cb;
    public static final int wuhu_city_item=0x7f080085;
    public static final int wujiaqu_city_item=0x7f080178;
    public static final int wulanchabu_city_item=0x7f080043;
    public static final int wulumuqi_city_item=0x7f080167;
    public static final int wushun_city_item=0x7f08004a;
    public static final int wuwei_city_item=0x7f080151;
    public static final int wuxi_city_item=0x7f08006d;
    public static final int wuzhong_city_item=0x7f080164;
    public static final int xiamen_city_item=0x7f080096;
    public static final int xian_city_item=0x7f080142;
    public static final int xiangpan_city_item=0x7f0800cf;
    public static final int xiangtan_city_item=0x7f0800db;
    public static final int xiangxi_city_item=0x7f0800e6;
    public static final int xianning_city_item=0x7f0800d5;
    public static final int xianyang_city_item=0x7f080145;
    public static final int xiaogan_city_item=0x7f0800d2;
    public static final int xilinguolemeng_city_item=0x7f080045;
    public static final int xinganmeng_city_item=0x7f080044;
    public static final int xingtai_city_item=0x7f080029;
    public static final int xining_city_item=0x7f08015a;
    public static final int xinjiang_province_item=0x7f08001f;
    public static final int xinxiang_city_item=0x7f0800c0;
    public static final int xinyang_city_item=0x7f0800c8;
    public static final int xinyu_city_item=0x7f0800a2;
    public static final int xinzhou_city_item=0x7f080038;
    public static final int xishuangbanna_city_item=0x7f080136;
    public static final int xizang_province_item=0x7f08001a;
    public static final int xuancheng_city_item=0x7f080094;
    public static final int xuchang_city_item=0x7f0800c3;
    public static final int xuzhou_city_item=0x7f08006e;
    public static final int yaan_city_item=0x7f08011c;
    public static final int yanan_city_item=0x7f080147;
    public static final int yanbian_city_item=0x7f08005d;
    public static final int yancheng_city_item=0x7f080074;
    public static final int yangjiang_city_item=0x7f0800f5;
    public static final int yangquan_city_item=0x7f080032;
    public static final int yangzhou_city_item=0x7f080075;
    public static final int yantai_city_item=0x7f0800ae;
    public static final int yibing_city_item=0x7f080119;
    public static final int yichang_city_item=0x7f0800ce;
    public static final int yili_city_item=0x7f080172;
    public static final int yinchuan_city_item=0x7f080162;
    public static final int yingkou_city_item=0x7f08004e;
    public static final int yingtan_city_item=0x7f0800a3;
    public static final int yiyang_city_item=0x7f0800e1;
    public static final int yongzhou_city_item=0x7f0800e3;
    public static final int yuelin_city_item=0x7f080104;
    public static final int yuexi_city_item=0x7f08012d;
    public static final int yueyang_city_item=0x7f0800de;
    public static final int yulin_city_item=0x7f080149;
    public static final int yuncheng_city_item=0x7f080037;
    public static final int yunfu_city_item=0x7f0800fb;
    public static final int yunnan_province_item=0x7f080019;
    public static final int yushu_city_item=0x7f080160;
    public static final int zaobo_city_item=0x7f0800ab;
    public static final int zaozhuang_city_item=0x7f0800ac;
    public static final int zejiang_huzhou_city_item=0x7f08007d;
    public static final int zejiang_taizhou_city_item=0x7f080082;
    public static final int zhangjiajie_city_item=0x7f0800e0;
    public static final int zhangjiakou_city_item=0x7f08002b;
    public static final int zhangjiang_city_item=0x7f0800ee;
    public static final int zhangyue_city_item=0x7f080152;
    public static final int zhangzhou_city_item=0x7f08009a;
    public static final int zhaoqing_city_item=0x7f0800f0;
    public static final int zhaotong_city_item=0x7f08012f;
    public static final int zhaoyang_city_item=0x7f080053;
    public static final int zhejiang_province_item=0x7f08000b;
    public static final int zhenjiang_city_item=0x7f080076;
    public static final int zhenshou_city_item=0x7f0800ba;
    public static final int zhongshan_city_item=0x7f0800f8;
    public static final int zhongwei_city_item=0x7f080166;
    public static final int zhoukou_city_item=0x7f0800c9;
    public static final int zhoushan_city_item=0x7f080081;
    public static final int zhuhai_city_item=0x7f0800ea;
    public static final int zhumadian_city_item=0x7f0800ca;
    public static final int zhunyi_city_item=0x7f080124;
    public static final int zhuzhou_city_item=0x7f0800da;
    public static final int zigong_city_item=0x7f08010e;
    /**
     * Entry numbers are assigned when resources are built. Adding or removing an array can shift
     * many existing IDs. Never persist these values, as in saved state or preferences, and expect
     * them to match after a rebuild. Persist the field's meaning instead.
     */
    public static final int ziyang_city_item=0x7f08011e;
}
