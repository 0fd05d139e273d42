/*
 * Integer request-code constants grouped by feature area, some written in decimal and some in
 * hexadecimal. Checked one by one, every value is distinct. The largest, 0x369, equals 873, so
 * every code fits in 16 bits.
 */
package com.norvelor.Common.ExActivity;

public class RequestCodes
{
	/**
	 * The same value, 21, is passed as a bare literal by ForgetPinDialogListener, so changing it
	 * here does not change that call.
	 */
	public final static int	REQCODE_LOGIN				= 21;
	public final static int	REQCODE_REGISTER			= 33;
	public final static int	REQCODE_CHECKPIN			= 36;
	public final static int	REQCODE_BINDING				= 39;
	public final static int	REQCODE_ACTIVATE			= 53;
	public final static int	REQCODE_TAKE_PHOTO			= 80;
	public final static int	REQCODE_DELETE_PHOTO		= 82;
	/**
	 * Decimal 64 here does not clash with hexadecimal 0x60 below, which equals 96.
	 */
	public final static int	REQCODE_VOICE_INPUT			= 64;
	public final static int	REQCODE_ALIPAY				= 67;
	public final static int	REQCODE_PHONE_PAY			= 68;
	/**
	 * Decimal 784 sits close to hexadecimal entries such as 0x315, which is 789. A new code must
	 * avoid every existing value in both notations.
	 */
	public static final int	REQUEST_CODE_TELECOM_PURCHASE = 784;

	/**
	 * Hexadecimal constants below differ from their decimal look-alikes. For example, 0x85
	 * (REQCODE_RECORD_DAILY) is 133 and 0x55 (REQCODE_GALLERY) is 85, so convert before comparing
	 * when adding a code.
	 */
	public final static int	REQCODE_SURVEY				= 49;
	/**
	 * -----------------------------一、登陆注册：------------------------------
	 */
	/**
	 * 用户不存在，跳转注册
	 */
	public final static int	REQCODE_REGISTER_LOGIN		= 35;
	/**
	 * -----------------------------二、头部导航：------------------------------
	 */
	/**
	 * 修改用户昵称成功
	 */
	public final static int	REQCODE_MOD_NICKNAME		= 0x300;
	/**
	 * -----------------------------三、个人信息：------------------------------
	 */
	/**
	 * 图集，图片裁剪
	 */
	public static final int	REQCODE_GALLERY				= 0x55;
	/**
	 * 图片裁剪
	 */
	public static final int	REQCODE_CROP_IMAGE			= 0x56;
	/**
	 * 上传图片
	 */
	public static final int	REQCODE_UPLOAD_AVATAR		= 0x60;
	/**
	 * -----------------------------五、检查问题：------------------------------
	 */
	/**
	 * 新生问题--子问题列表
	 */
	public final static int	REQCODE_HEALTH_PROBLEM_SUB	= 0x200;
	/**
	 * 亚健康评估结果，可返回
	 */
	public final static int	REQCODE_ASSESS				= 0x105;
	/**
	 * 急救电话评估结果，可返回
	 */
	public final static int	REQCODE_EMERGENCYCALL_ASSESS	= 0x330;
	/**
	 * 我问病历选择，登陆后，返回显示历史病历
	 */
	public final static int	REQCODE_CHOOSE_HISTORY		= 0x135;

	/**
	 * 更新健康档案每日记录（修改）
	 */
	public final static int	REQCODE_RECORD_DAILY		= 0x85;
	/**
	 * -----------------------------六、重6问答：------------------------------
	 */
	/**
	 * 重6描述申请支付，可返回
	 */
	public final static int	REQCODE_ASKGUIDE				= 0x343;
	/**
	 * 重6描述申请支付成功回调
	 */
	public final static int	REQCODE_APPEND_PAY				= 0x120;
	/**
	 * 重6描述重新支持，可返回
	 */
	public final static int	REQCODE_ADD_PAY				= 0x125;
	/**
	 * 支付信息确认，预授权，可返回
	 */
	public final static int	REQCODE_ACCELERATE_PAY		= 0x315;
	/**
	 * 继续发送，可返回
	 */
	public final static int	REQCODE_SMS_SENT			= 0x369;
	/**
	 * -----------------------------七、专家服务：------------------------------
	 */
	/**
	 * 确认照片，加急问答，可返回
	 */
	public final static int	REQCODE_CONFIRM_PHOTO		= 0x100;
	/**
	 * 加急问答，新建患者，可返回
	 */
	public final static int	REQCODE_ADD_PATIENT			= 0x90;
	/**
	 * 我问，充值账户余额
	 */
	public final static int	REQCODE_ADD_BALANCE			= 0x77;
	/**
	 * 感谢医生，弹出支付页面
	 */
	public final static int	REQCODE_THANK_DOCTOR		= 0x130;
	/**
	 * 图文咨询下载APP
	 */
	public final static int	REQCODE_DOWN_APP			= 0x327;

	/**
	 * VIP服务支付，可返回
	 */
	public final static int	REQCODE_VIP_PAY				= 0x305;
}
