/*
 * Formats shop and paid-content prices and builds the purchase-condition texts shown on goods.
 * Prices arrive as whole fen, and convertPriceToStr turns them into a yuan string with no, one or
 * two decimals. The display methods pick a string resource according to which of cash price and
 * score is zero and fill it; the coloured variants then pass the result through getColorText. The
 * condition helpers read a GoodsBean's buy_conditions and user_done_stats. For the first non-null
 * condition in a fixed order, they decide whether to show it and which template to fill.
 */
package com.evratix.thinksnsplus.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.evratix.common.utils.ColorPhrase;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;

/**
 * All methods are static and keep no state; callers pass the Context used for string lookup.
 */
public class ShopUtils {
    /**
     * Picks one of four strings according to which amounts are zero. Both zero gives the free
     * text, and score only gives the gold format filled with score and scoreUnit. Price only gives
     * the price format filled with convertPriceToStr(price), and both give the combined format
     * with price, score and unit. Example: price 1500 with score 0 fills goods_only_price_format
     * with "15".
     */
    public static String convertDisplayPrice(Context context, long price, long score, String scoreUnit) {
        return price == 0 ? (score == 0 ? context.getResources().getString(R.string.free)
                : context.getResources().getString(R.string.goods_only_gold_format, score, scoreUnit))
                : (score == 0 ? context.getResources().getString(R.string.goods_only_price_format, convertPriceToStr(context, price))
                : context.getResources().getString(R.string.price_and_gold_format, convertPriceToStr(context, price), score, scoreUnit));
    }

    public static CharSequence convertDisplayPriceWithColor(Context context, long price, long score, String scoreUnit, int outsizeColor, int insideColor) {
        // Makes the same four-way choice as convertDisplayPrice but with the _with_color
        // resources. The cash amount goes through ConvertUtils.fen2yuan rather than the trimming
        // rules of convertPriceToStr.
        String str = price == 0 ? (score == 0 ? context.getResources().getString(R.string.free)
                : context.getResources().getString(R.string.goods_only_gold_format_with_color, score, scoreUnit))
                : (score == 0 ? context.getResources().getString(R.string.goods_only_price_format_with_color, ConvertUtils.fen2yuan(price))
                : context.getResources().getString(R.string.price_and_gold_format_with_color, ConvertUtils.fen2yuan(price), score, scoreUnit));
        return getColorText(str, outsizeColor, insideColor);
    }

    /***
     * 知识付费的价格显示
     * @param context
     * @param price
     * @param score
     * @param scoreUnit
     * @param outsizeColor
     * @param insideColor
     * @return
     */
    public static CharSequence convertDisplayPriceWithColorForKownledge(Context context, Long price, long score, String scoreUnit, int outsizeColor, int insideColor) {
        // Uses the kown_ resources with the same four-way choice as convertDisplayPrice, prices
        // the cash part through convertPriceToStr, then colours the result.
        String str = price == 0 ? (score == 0 ? context.getResources().getString(R.string.kown_free)
                : context.getResources().getString(R.string.kown_only_gold_format_with_color, score, scoreUnit))
                : (score == 0 ? context.getResources().getString(R.string.kown_only_price_format_with_color, convertPriceToStr(context, price))
                : context.getResources().getString(R.string.kown_price_and_gold_format_with_color, convertPriceToStr(context, price), score, scoreUnit));
        return getColorText(str, outsizeColor, insideColor);
    }

    /***
     * 知识付费的积分价格显示
     * @param context
     * @param price
     * @param scoreUnit
     * @param outsizeColor
     * @param insideColor
     * @return
     */
    public static CharSequence convertDisplayPriceWithColorForKownledge(Context context, long price, String scoreUnit, int outsizeColor, int insideColor) {
        // In this overload price is a score amount. Zero gives kown_free, and any other value
        // fills kown_only_gold_format_with_color_nofree with price and scoreUnit.
        String str = price == 0 ? context.getResources().getString(R.string.kown_free)
                : context.getResources().getString(R.string.kown_only_gold_format_with_color_nofree, price, scoreUnit);
        return getColorText(str, outsizeColor, insideColor);
    }

    /**
     * The colours cross over: outsizeColor is passed to innerColor and insideColor to outerColor.
     * Both are resolved through AppApplication.getContext(), not through a caller's context.
     */
    public static CharSequence getColorText(String originStr, int outsizeColor, int insideColor) {
        // The colour arguments are resource ids, which are resolved to colour ints here, so
        // callers must not pass ready colour values.
        ColorPhrase colorPhrase = ColorPhrase.from(originStr)
                .withSeparator("[]")
                .innerColor(ContextCompat.getColor(AppApplication.getContext(), outsizeColor))
                .outerColor(ContextCompat.getColor(AppApplication.getContext(), insideColor));
        return colorPhrase.format();
    }

    /**
     * 用来专门显示订单额价格
     * @param context
     * @param price
     * @param score
     * @param scoreUnit
     * @param insidecolor
     * @param outsidecolor
     * @return
     */
    public static CharSequence convertDisplayPriceWithColorForOrder(Context context, Long price, long score, String scoreUnit, int insidecolor, int outsidecolor) {
        // Uses the order_ resources with the same four-way choice, and the free case takes no
        // arguments. The colours are passed on in their own order, so insidecolor reaches
        // innerColor and outsidecolor reaches outerColor.
        String str = price == 0 ? (score == 0 ? context.getResources().getString(R.string.order_free_price_with_color)
                : context.getResources().getString(R.string.order_only_score_with_color, score, scoreUnit))
                : (score == 0 ? context.getResources().getString(R.string.order_only_price_with_color, convertPriceToStr(context, price))
                : context.getResources().getString(R.string.order_total_price_with_color, convertPriceToStr(context, price), score, scoreUnit));
        return getColorText(str, insidecolor, outsidecolor);
    }

    /** 用来专门显示订单的积分价格
     *
     * @param context
     * @param price
     * @param scoreUnit
     * @param insidecolor
     * @param outsidecolor
     * @return
     */
    public static CharSequence convertDisplayPriceWithColorForOrder(Context context, long price, String scoreUnit, int insidecolor, int outsidecolor) {
        // Score-only order price: zero gives the free order text, and any other value fills
        // order_only_score_with_color_nofree with price and scoreUnit. The colours pass through as
        // in the other overload.
        String str = price == 0 ? context.getResources().getString(R.string.order_free_price_with_color)
                : context.getResources().getString(R.string.order_only_score_with_color_nofree, price, scoreUnit);
        return getColorText(str, insidecolor, outsidecolor);
    }

    /**
     * 格式化显示价格数字
     *
     * @param fen
     * @return
     */
    public static String convertPriceDisplay(Context context, long fen) {
        // Branches on divisibility of fen. 1500 gives "¥15" without any resource, and 1550 fills
        // goods_price_format_one_dot with ConvertUtils.fen2yuan(1550). 1234 fills
        // goods_price_format with the two-decimal string from convertPriceToStr. Zero gives the
        // literal free text instead of a price.
        if (fen != 0) {
            if (fen % 100 == 0) {
                return "¥" + (fen / 100);
            } else if (fen % 10 == 0) {
                return context.getString(R.string.goods_price_format_one_dot, ConvertUtils.fen2yuan(fen));
            } else {
                return context.getString(R.string.goods_price_format, convertPriceToStr(context, fen));
            }
        } else {
            return "免费";
        }
    }

    /**
     * 格式化显示价格数字
     *
     * @param fen
     * @return
     */
    public static String convertPriceToStr(Context context, long fen) {
        // Uses the same divisibility rule without a currency sign. 1500 gives "15", 1550 uses
        // goods_price_one_dot, and 1234 uses goods_price_two_dot, both over ConvertUtils.fen2yuan.
        // 0 gives "0", and a negative multiple of 100 such as -200 takes the first branch and
        // gives "-2".
        if (fen != 0) {
            if (fen % 100 == 0) {
                return fen / 100 + "";
            } else if (fen % 10 == 0) {
                return context.getString(R.string.goods_price_one_dot, ConvertUtils.fen2yuan(fen));
            } else {
                return context.getString(R.string.goods_price_two_dot, ConvertUtils.fen2yuan(fen));
            }
        } else {
            return "0";
        }
    }

    public static boolean checkGoodsConditionShow(GoodsBean goodsBean) {
        // Only the first non-null field of buy_conditions is considered, checked in the order
        // topics, invite_users, share_topics, topic_feeds, comments, checkin, share_commodities.
        // The condition is shown while the required count is above the done count: 15 comments
        // required with 3 done gives true, and with 15 done gives false. No conditions, or all
        // fields null, gives false. user_done_stats and its matching field must be non-null once a
        // condition field is set.
        boolean isShow = true;
        if (goodsBean.getBuy_conditions() == null) {
            isShow = false;
        } else if (goodsBean.getBuy_conditions().getTopics() != null) {
            isShow = goodsBean.getBuy_conditions().getTopics() > goodsBean.getUser_done_stats().getTopics();
        } else if (goodsBean.getBuy_conditions().getInvite_users() != null) {
            isShow = goodsBean.getBuy_conditions().getInvite_users() > goodsBean.getUser_done_stats().getInvite_users();
        } else if (goodsBean.getBuy_conditions().getShare_topics() != null) {
            isShow = goodsBean.getBuy_conditions().getShare_topics() > goodsBean.getUser_done_stats().getShare_topics();
        } else if (goodsBean.getBuy_conditions().getTopic_feeds() != null) {
            isShow = goodsBean.getBuy_conditions().getTopic_feeds() > goodsBean.getUser_done_stats().getTopic_feeds();
        } else if (goodsBean.getBuy_conditions().getComments() != null) {
            isShow = goodsBean.getBuy_conditions().getComments() > goodsBean.getUser_done_stats().getComments();
        } else if (goodsBean.getBuy_conditions().getCheckin() != null) {
            isShow = goodsBean.getBuy_conditions().getCheckin() > goodsBean.getUser_done_stats().getCheckin();
        } else if (goodsBean.getBuy_conditions().getShare_commodities() != null) {
            isShow = goodsBean.getBuy_conditions().getShare_commodities() > goodsBean.getUser_done_stats().getShare_commodities();
        } else {
            isShow = false;
        }
        return isShow;
    }

    public static String getBuyGoodsConditionTip(Context context, GoodsBean goodsBean) {
        String text = "";
        // Walks the same field order as checkGoodsConditionShow and fills the template for the
        // first non-null field. No conditions, all fields null, or a count of zero or less gives
        // an empty string.
        if (goodsBean.getBuy_conditions() != null) {
            if (goodsBean.getBuy_conditions().getTopics() != null) {
                text = getConditionString(context, goodsBean.getBuy_conditions().getTopics(), R.string.condition_create_circle);//"创建话题";
            } else if (goodsBean.getBuy_conditions().getInvite_users() != null) {
                text = getConditionString(context, goodsBean.getBuy_conditions().getInvite_users(), R.string.condition_invite_user);//"邀请用户";
            } else if (goodsBean.getBuy_conditions().getShare_topics() != null) {
                text = getConditionString(context, goodsBean.getBuy_conditions().getShare_topics(), R.string.condition_share_circle);//"分享话题";
            } else if (goodsBean.getBuy_conditions().getTopic_feeds() != null) {
                text = getConditionString(context, goodsBean.getBuy_conditions().getTopic_feeds(), R.string.condition_circle_feeds);//"发布动态";
            } else if (goodsBean.getBuy_conditions().getComments() != null) {
                text = getConditionString(context, goodsBean.getBuy_conditions().getComments(), R.string.condition_comment);//"评论动态";
            } else if (goodsBean.getBuy_conditions().getCheckin() != null) {
                text = getConditionString(context, goodsBean.getBuy_conditions().getCheckin(), R.string.condition_check_in);//"签到";
            } else if (goodsBean.getBuy_conditions().getShare_commodities() != null) {
                text = getConditionString(context, goodsBean.getBuy_conditions().getShare_commodities(), R.string.condition_share_gooods);//"分享商品";
            }
        }
        return text;
    }

    /*商品标题购买条件*/
    private static String getConditionString(Context context, int topics, @StringRes int text) {
        // A count of zero or below gives no tip; otherwise the count is the single format
        // argument, so 5 fills the template with 5.
        if (topics <= 0) {
            return "";
        }
        return context.getString(text, topics);
    }


    /*达成：分享商品[]*/
    public static String getBuyGoodsConditionHadDoneTip(Context context, GoodsBean goodsBean) {
        /*商品的 user_done_stats 返回了用户已经完成的条件*/
        String text = "";
        // The done template is chosen from user_done_stats alone, using its first non-null field
        // in the same order. It is filled even when the done count is 0, since
        // getConditionDoneString checks no lower bound.
        if (goodsBean.getUser_done_stats() != null) {
            if (goodsBean.getUser_done_stats().getTopics() != null) {
                text = getConditionDoneString(context, goodsBean.getUser_done_stats().getTopics(), R.string.condition_create_circle_done);//"达成：创建话题";
            } else if (goodsBean.getUser_done_stats().getInvite_users() != null) {
                text = getConditionDoneString(context, goodsBean.getUser_done_stats().getInvite_users(), R.string.condition_invite_user_done);//"达成：邀请用户";
            } else if (goodsBean.getUser_done_stats().getShare_topics() != null) {
                text = getConditionDoneString(context, goodsBean.getUser_done_stats().getShare_topics(), R.string.condition_share_circle_done);//"达成：分享话题";
            } else if (goodsBean.getUser_done_stats().getTopic_feeds() != null) {
                text = getConditionDoneString(context, goodsBean.getUser_done_stats().getTopic_feeds(), R.string.condition_circle_feeds_done);//"达成：发布动态";
            } else if (goodsBean.getUser_done_stats().getComments() != null) {
                text = getConditionDoneString(context, goodsBean.getUser_done_stats().getComments(), R.string.condition_comment_done);//"达成：评论动态";
            } else if (goodsBean.getUser_done_stats().getCheckin() != null) {
                text = getConditionDoneString(context, goodsBean.getUser_done_stats().getCheckin(), R.string.condition_check_in_done);//"达成：签到";
            } else if (goodsBean.getUser_done_stats().getShare_commodities() != null) {
                text = getConditionDoneString(context, goodsBean.getUser_done_stats().getShare_commodities(), R.string.condition_share_gooods_done);//"达成：分享商品";
            }
        }
        return text;
    }

    private static String getConditionDoneString(Context context, int goodsBean, @StringRes int resId) {
        // goodsBean here is the done count, an int, used as the only format argument.
        return context.getString(resId, goodsBean);
    }

    /*分享商品[0/15]*/
    public static String getBuyGoodsConditionWithDoneTip(Context context, GoodsBean goodsBean) {
        String text = "";
        if (goodsBean.getBuy_conditions() != null) {
            // The kind is picked from buy_conditions and the matching user_done_stats field
            // supplies the progress, so user_done_stats must be non-null once a condition field is
            // set. Example: share_commodities required 15 with 0 done calls getString with 15,
            // then 0.
            if (goodsBean.getBuy_conditions().getTopics() != null) {
                text = getConditionWithDoneString(context, goodsBean.getBuy_conditions().getTopics(), goodsBean.getUser_done_stats().getTopics(), R.string.condition_create_circle_with_done);//"创建话题";
            } else if (goodsBean.getBuy_conditions().getInvite_users() != null) {
                text = getConditionWithDoneString(context, goodsBean.getBuy_conditions().getInvite_users(), goodsBean.getUser_done_stats().getInvite_users(), R.string.condition_invite_user_with_done);//"邀请用户";
            } else if (goodsBean.getBuy_conditions().getShare_topics() != null) {
                text = getConditionWithDoneString(context, goodsBean.getBuy_conditions().getShare_topics(), goodsBean.getUser_done_stats().getShare_topics(), R.string.condition_share_circle_with_done);//"分享话题";
            } else if (goodsBean.getBuy_conditions().getTopic_feeds() != null) {
                text = getConditionWithDoneString(context, goodsBean.getBuy_conditions().getTopic_feeds(), goodsBean.getUser_done_stats().getTopic_feeds(), R.string.condition_circle_feeds_with_done);//"发布动态";
            } else if (goodsBean.getBuy_conditions().getComments() != null) {
                text = getConditionWithDoneString(context, goodsBean.getBuy_conditions().getComments(), goodsBean.getUser_done_stats().getComments(), R.string.condition_comment_with_done);//"评论动态";
            } else if (goodsBean.getBuy_conditions().getCheckin() != null) {
                text = getConditionWithDoneString(context, goodsBean.getBuy_conditions().getCheckin(), goodsBean.getUser_done_stats().getCheckin(), R.string.condition_check_in_with_done);//"签到";
            } else if (goodsBean.getBuy_conditions().getShare_commodities() != null) {
                text = getConditionWithDoneString(context, goodsBean.getBuy_conditions().getShare_commodities(), goodsBean.getUser_done_stats().getShare_commodities(), R.string.condition_share_gooods_with_done);//"分享商品";
            }
        }
        return text;
    }

    private static String getConditionWithDoneString(Context context, int target, int total, @StringRes int resId) {
        // target is the required count and total receives the done count; they become the
        // template's first and second arguments in that order.
        return context.getString(resId, target, total);
    }

}
