package mm.purchasesdk;

/**
 * Stand-in for the China Mobile MM billing SDK's PurchaseCode: the texts of the codes the stand-in
 * Purchase answers with (100 init done, 101 query found a purchase, 102 order done, 401 order
 * failed, 402 query found nothing bought).
 */
public class PurchaseCode {

	public static String getReason(int code) {
		switch (code) {
		case 100:
			return "初始化成功";
		case 101:
			return "查询成功,该商品已购买";
		case 102:
			return "订购成功";
		case 401:
			return "订购失败";
		case 402:
			return "查询结果: 该商品未购买";
		}
		return "未知错误: " + code;
	}
}
