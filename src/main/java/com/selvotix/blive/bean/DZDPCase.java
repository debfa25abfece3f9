/*
 * Holds a status, count and total_count, and a businesses list of DPCase entries, each of which
 * may carry Deal entries.
 */
package com.selvotix.blive.bean;

import java.util.List;

public class DZDPCase {
	public int count;
	public String status;
	public int total_count;
	public List<DPCase> businesses;
	/**
	 * Inner, not static, class, so creating one with new needs an enclosing DZDPCase instance; all
	 * rating, score, count and distance values are Strings.
	 */
	public class DPCase{
		public String address;
		public List<String> categories;
		public String city;
		public String coupon_description;
		public String coupon_id;
		public String coupon_url;
		public List<Deal> deals;
		public String business_url;
		public String deal_count;
		public String distance;
		public String has_coupon;
		public String has_deal;
		public String has_online_reservation;
		public String latitude;
		public String longitude;
		public String name;
		public String online_reservation_url;
		public String photo_url;
		public String rating_img_url;
		public List<String> regions;
		public String business_id;
		public String photo_count;
		public String photo_list_url;
		public String rating_s_img_url;
		public String review_count;
		public String review_list_url;
		public String s_photo_url;
		public String telephone;
		public String avg_rating;
		public String product_grade;
		public String decoration_grade;
		public String service_grade;
		public String product_score;
		public String decoration_score;
		public String service_score;
		public String avg_price;
		public String branch_name;
	}
	/**
	 * Also a non-static inner class; each Deal has a description, url and id, and is referenced
	 * from DPCase.deals.
	 */
	public class Deal{
		public String description;
		public String url;
		public String id;
	}

}
