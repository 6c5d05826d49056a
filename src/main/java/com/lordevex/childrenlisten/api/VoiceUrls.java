/*
 * Builds request URLs as StringBuilder chains: host(), then the /api segment (written out or taken
 * from apiBase), then a path and query parameters. host() reads ListenApp.isUnicomCarrier on every
 * call, so each URL follows the flag as it stands when the URL is built. Free text such as
 * comments, search keywords and baby details is percent-encoded. Ids, tokens, phone numbers,
 * passwords and age bounds are appended as given. Fixed cid values 13, 14, 15 and 23 are written
 * into particular builders rather than taken as arguments.
 */
package com.lordevex.childrenlisten.api;

import android.net.Uri;
import android.util.Log;

import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.listen.model.bean.BabyInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class VoiceUrls {

	/**
	 * The parameter named cid is sent as id.
	 */
	public static String voiceItemUrl(int cid) {
		return new StringBuilder(apiBase()).append("/voice/item.json").append("?id=").append(cid).toString();
	}
	
	/**
	 * apiBase() already ends in /api, so the result is host + /api/signin/device with no query.
	 */
	public static String deviceSignInUrl() {
		return new StringBuilder(apiBase()).append("/signin/device").toString();
	}
	
	//收听音频列表接口
	public static String voiceListByAgeUrl(int cid, String min, String max) {
		// min and max go in verbatim. With cid 7, min "3" and max "6", the query becomes
		// ?cid=7&ageMin=3&ageMax=6.
		return new StringBuilder(host()).append("/api").append("/voice/list_by_cid.json").append("?cid=").append(
				String.valueOf(cid)).append("&ageMin=").append(min).append("&ageMax=").append(
				max).toString();
	}

	//参数：音频ID，起始ID （评论列表内容）
	public static String commentListUrl(int voiceId,int startId){
		// t is the current time in milliseconds, so repeated calls with the same ids still yield
		// distinct URLs.
		return new StringBuilder(host()).append("/api").append("/voice/comment_list.json").append("?voiceId=")
				.append(String.valueOf(voiceId)).append("&startId=").append(String.valueOf(startId)).append("&t=")
				.append(System.currentTimeMillis()).toString();
	}

	//参数：音频ID（评论列表内容）
	public static String latestCommentsUrl(int voiceId){
		// Same as commentListUrl without startId.
		return new StringBuilder(host()).append("/api").append("/voice/comment_list.json").append("?voiceId=")
				.append(String.valueOf(voiceId)).append("&t=")
				.append(System.currentTimeMillis()).toString();
	}

	//根据选取的音频分类获取对应页码的音频列表
	public static String voiceListPageUrl(int cid,int page){
		// page is appended as pageno, and no pagesize is set.
		return new StringBuilder(host()).append("/api").append("/voice/list_by_cid.json")
				.append("?cid=").append(String.valueOf(cid)).append("&pageno=").append(page).toString();
	}

	public static String voiceListPageByAgeUrl(int cid, int page, String min, String max){
		// The parameter order is cid, pageno, ageMin, ageMax. min and max are not encoded.
		return new StringBuilder(host()).append("/api").append("/voice/list_by_cid.json")
				.append("?cid=").append(String.valueOf(cid)).append("&pageno=").append(page)
				.append("&ageMin=").append(min).append("&ageMax=").append(max).toString();
	}
	
	// 根据运营商标志选择服务器地址
	public static String host(){
		// The host is resolved on every call rather than stored, so changing the carrier flag
		// redirects every URL built afterwards. Each branch logs the chosen host under the tag
		// "test".
		String address;
		if(!ListenApp.isUnicomCarrier){
			address="https://primary.example";
			Log.i("test", "Host-->"+address);
		} else {
			address="https://carrier.example";
			Log.i("test", "Host-->"+address);
	}
		return address;
	}
	
	public static String voiceListUrl(int cid){
		return new StringBuilder(host()).append("/api").append("/voice/list_by_cid.json")
				.append("?cid=").append(String.valueOf(cid)).toString();
	}
	
	public static String apiBase() {
		// Shared host + /api prefix. Builders that write "/api" themselves produce the same
		// prefix.
		return new StringBuilder(host()).append("/api").toString();
	}
	
	//分类
	public static String categoryListUrl() {

		// cid is fixed at 23 inside the path literal.
		return new StringBuilder(host()).append("/api").append("/voice/category_list.json?cid=23").toString();
	}
	
	public static String popularVoicesUrl() {
		// Uses cid 13 with pagesize 26. popularVoicesPageUrl uses the same cid but sends pageno
		// without pagesize.
		return new StringBuilder(host()).append("/api").append("/voice/list_by_cid.json")
				.append("?cid=").append(String.valueOf(13)).append("&pagesize=")
				.append(26).toString();
	}

	public static String featuredVoicesUrl(){
		// Uses cid 14 with pagesize 26. featuredVoicesPageUrl keeps both values and adds pageno.
		return new StringBuilder(host()).append("/api").append("/voice/list_by_cid.json")
				.append("?cid=").append(String.valueOf(14)).append("&pagesize=")
				.append(26).toString();
	}

	public static String funVoicesUrl(){
		// Uses cid 15 with neither page nor size.
		return new StringBuilder(host()).append("/api").append("/voice/list_by_cid.json")
				.append("?cid=").append(String.valueOf(15)).toString();
	}

	public static String likeUrl(int cid){
		// The parameter named cid is sent as id.
		return new StringBuilder(host()).append("/api").append("/voice/like").append("?id=").append(
				String.valueOf(cid)).toString();
	}
	//添加评论
	public static	String commentUrl(int voiceId,String content,int score){
		// content goes through Uri.encode, which turns a space into %20. score is appended as a
		// plain int.
		return new StringBuilder(host()).append("/api").append("/voice/comment")
				.append("?voiceId=").append(String.valueOf(voiceId))
				.append("&content=").append(Uri.encode(content))
				.append("&score=").append((score)).toString();
	}
	//添加评论（带access_token）
	public static	String commentWithTokenUrl(String token,int voiceId,String content,int score){
		// The token comes first and is appended without encoding. Only content is encoded.
		return new StringBuilder(host()).append("/api").append("/voice/comment")
				.append("?access_token=").append(token)
				.append("&voiceId=").append(voiceId)
				.append("&content=").append(Uri.encode(content))
				.append("&score=").append(score).toString();
	}

	public static String registerUrl() {
		return new StringBuilder(apiBase()).append("/user/register").toString();
		
	}
	public static String keywordTopUrl() {
		// top is fixed at 13 in the literal.
		return new StringBuilder(host()).append("/api").append("/voice/keyword_top.json").append(
				"?top=13").toString();
	}
	
	public static String uploadUrl() {
		// Skips the /api segment, as prosubUrl and sendVerifyUrl also do.
		return new StringBuilder(host()).append(
				"/filecenter/fileserver/upload.action").toString();
	}
	
	/**
	 * URLEncoder turns a space into "+", whereas Uri.encode in commentUrl gives %20. The checked
	 * exception comes from the charset name passed to encode.
	 */
	public static String searchUrl(String keyword) throws UnsupportedEncodingException {
		return new StringBuilder(host()).append("/api").append("/voice/search").append(
				"?keyword=").append(URLEncoder.encode(keyword, "utf8")).toString();
	}
	
	public static String advertsUrl(int size) {
		// size becomes pagesize. There is no page parameter.
		return new StringBuilder(host()).append("/api").append("/voice/adverts.json")
				.append("?").append("pagesize=").append(size).toString();
	}
	
	public static String popularVoicesPageUrl(int page) {
		// Example: page 2 gives ?cid=13&pageno=2, with no pagesize.
		return new StringBuilder(host()).append("/api").append("/voice/list_by_cid.json")
				.append("?cid=").append(String.valueOf(13)).append("&pageno=")
					.append(page).toString();
	}
	
	public static String featuredVoicesPageUrl(int page) {
		// Example: page 3 gives ?cid=14&pagesize=26&pageno=3.
		return new StringBuilder(host()).append("/api").append("/voice/list_by_cid.json")
				.append("?cid=").append(String.valueOf(14)).append("&pagesize=")
					.append(26).append("&pageno=").append(page).toString();
	}
	//申请重置密码（参数：电话号码）  /user/apply_reset_password  
	public static String applyResetPasswordUrl(String telephone) {
		// telephone is appended without encoding.
		return new StringBuilder(apiBase()).append("/user/apply_reset_password").append("?").append(
				"telephone").append("=").append(telephone).toString();
	}
	//重置密码（参数：电话号码，密码，验证码）    /user/reset_password  
	public static String resetPasswordUrl(String telephone,String password,String code) {
		// The query order is telephone, password, code, each appended as given.
		return new StringBuilder(apiBase()).append("/user/reset_password").append(
				"?telephone=").append(telephone).append("&password=").append(password).append("&code=").append(code).toString();
	}
	
	
	//获取用户信息   /user/get_userinfo
	public static String userInfoUrl(String token) {
		// Only the token is sent, unencoded. babyInfoUrl and updatePasswordUrl below follow the
		// same shape.
		return new StringBuilder(apiBase()).append("/user/get_userinfo").append("?access_token=").append(
				token).toString();
	}
	//获取宝宝信息   /user/get_babyinfo
	public static String babyInfoUrl(String token) {
		return new StringBuilder(apiBase()).append("/user/get_babyinfo").append("?access_token=").append(
				token).toString();
	}
	//修改密码   /user/update_password
	public static String updatePasswordUrl(String token) {
		return new StringBuilder(apiBase()).append("/user/update_password").append(
				"?access_token=").append(token).toString();
	}
	//信息完善    /user/fillout_babyinfo
	public static String filloutBabyInfoUrl(String token,BabyInfo babyInfo) throws UnsupportedEncodingException {
		// The baby fields are first collected in sb, each starting with "&". They are then
		// appended after access_token, so the query reads ?access_token=T&name=…&nick=…. Text
		// fields go through URLEncoder, while sex and birthday use their own string form. A null
		// name, nick, grade, likes or face makes URLEncoder.encode throw.
		StringBuilder sb = new StringBuilder();
		sb.append("&name=").append(URLEncoder.encode(babyInfo.getName(), "utf8"));
		sb.append("&nick=").append(URLEncoder.encode(babyInfo.getNick(), "utf8"));
		sb.append("&sex=").append(babyInfo.getSex());
		sb.append("&birthday=").append(babyInfo.getBirthday());
		sb.append("&grade=").append(URLEncoder.encode(babyInfo.getGrade(), "utf8"));
		sb.append("&likes=").append(URLEncoder.encode(babyInfo.getLikes(), "utf8"));
		sb.append("&face=").append(URLEncoder.encode(babyInfo.getFace(), "utf8"));
		return new StringBuilder(apiBase()).append("/user/fillout_babyinfo").append(
				"?access_token=").append(token).append(sb).toString();
	}
	public static String cancelDownloadUrl(int cid) {
		// cancel, success and failed download each send their int argument as id.
		return new StringBuilder(apiBase()).append("/voice/cancel_download").append("?").append("id")
				.append("=").append(cid).toString();
	}
	public static String successDownloadUrl(int cid) {
		return new StringBuilder(apiBase()).append("/voice/success_download").append("?").append("id")
				.append("=").append(cid).toString();
	}
	public static String applyDownloadUrl(String id) {
		// id is a String here, unlike the int ids of the cancel, success and failed builders.
		return new StringBuilder(apiBase()).append("/voice/apply_download").append("?").append("id")
				.append("=").append(id).toString();
	}
	public static String applyDownloadWithTokenUrl(String id, String token) {
		// id comes before access_token here, whereas the cancel, success, failed and play token
		// builders put access_token first.
		return new StringBuilder(apiBase()).append("/voice/apply_download").append("?id=").append(id)
				.append("&access_token=").append(token).toString();
	}
	public static String accountSignInUrl(String token) {
		return new StringBuilder(apiBase()).append("/signin/account").append("?").append("access_token")
				.append("=").append(token).toString();
	}
	public static String failedDownloadUrl(int id) { 
		return new StringBuilder(apiBase()).append("/voice/failed_download").append("?").append("id")
				.append("=").append(id).toString();
	}
	public static String cancelDownloadWithTokenUrl(int id, String token) {
		return new StringBuilder(apiBase()).append("/voice/cancel_download").append("?").append("access_token")
				.append("=").append(token).append("&").append("id").append("=").append(id).toString();
	}
	public static String successDownloadWithTokenUrl(int id, String token) {
		return new StringBuilder(apiBase()).append("/voice/success_download").append("?").append("access_token")
				.append("=").append(token).append("&").append("id").append("=").append(id).toString();
	}
	public static String failedDownloadWithTokenUrl(int id, String token) {
		return new StringBuilder(apiBase()).append("/voice/failed_download").append("?").append("access_token")
				.append("=").append(token).append("&").append("id").append("=").append(id).toString();
	}
	public static String playWithTokenUrl(int id, String token) {
		// Both play builders use /voice/apply_play. This one puts access_token before id.
		return new StringBuilder(apiBase()).append("/voice/apply_play").append("?").append("access_token")
				.append("=").append(token).append("&").append("id").append("=").append(id).toString();
	}
	public static String playUrl(int id) {
		return new StringBuilder(apiBase()).append("/voice/apply_play").append("?").append("id")
				.append("=").append(id).toString();
	}

	public static String subscribeUrl(String phone, String verificationCode) {
		// The path lies under /wolisten/product rather than /voice or /user. phone and
		// verificationCode are appended as given.
		return new StringBuilder(apiBase()).append("/wolisten/product/subscribe").append("?")
				.append("telephone").append("=").append(phone).append("&")
			    .append("verificationCode").append("=").append(verificationCode).toString();
	}
	public static String unsubscribeUrl(String accessToken) {
		// The argument is sent as access_token.
		return new StringBuilder(apiBase()).append("/wolisten/product/unsubscribe").append("?")
				.append("access_token").append("=").append(accessToken).toString();
	}
	public static String checkTelephoneUrl(String phone) {
		return new StringBuilder(apiBase()).append("/wolisten/product/check_telephone").append("?")
				.append("telephone").append("=").append(phone).toString();
	}
	public static String prosubUrl(String number, String verificationCode) {
		// Built from host() without /api, under /wsdl. The phone is named number rather than
		// telephone.
		return new StringBuilder(host()).append("/wsdl/prosub").append("?")
				.append("number").append("=").append(number).append("&")
			    .append("verificationCode").append("=").append(verificationCode).toString();
	}
	public static String sendVerifyUrl(String number) {
		// Uses a /wsdlapi path, also outside /api, with number unencoded.
		return new StringBuilder(host()).append("/wsdlapi/sendverify").append("?")
				.append("number").append("=").append(number).toString();
	}

}
