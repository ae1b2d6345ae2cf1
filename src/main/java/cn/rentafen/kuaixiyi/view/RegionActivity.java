/*
 * Base activity that reads province_data.xml from assets with a SAX parser. It flattens the data
 * into lookup tables for region pickers: province names, province to city names, city to district
 * names, and district to zip code. It also records the first province, that province's first city
 * and that city's first district as defaults. Subclasses must call loadRegionData before reading
 * any of these fields.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import cn.rentafen.kuaixiyi.bean2.AreaXmlHandler;
import cn.rentafen.kuaixiyi.bean2.CityModel;
import cn.rentafen.kuaixiyi.bean2.DistrictModel;
import cn.rentafen.kuaixiyi.bean2.ProvinceModel;

/**
 * 地区选择基类
 */
public class RegionActivity extends Activity {
	/**
	 * 所有省
	 */
	protected String[] provinceNames;
	/**
	 * key - 省 value - 市
	 */
	protected Map<String, String[]> citiesByProvince = new HashMap<String, String[]>();
	/**
	 * key - 市 values - 区
	 */
	protected Map<String, String[]> districtsByCity = new HashMap<String, String[]>();
	/**
	 * key - 区 values - 邮编
	 */
	protected Map<String, String> codeByDistrict = new HashMap<String, String>();
	/**
	 * 默认省
	 */
	protected String defaultProvince;
	/**
	 * 默认市
	 */
	protected String defaultCity;
	/**
	 * 默认区
	 */
	protected String district = "";
	/**
	 * Zip code of the default district; stays empty until loadRegionData finds one.
	 */
	protected String districtCode = "";
	
	/**
	 * 解析省市区的XML数据
	 */

	protected void loadRegionData() {
		AssetManager assetManager = getAssets();
		// Any error while reading or parsing is caught as Throwable and printed, so the tables
		// keep only what was filled before the error.
		try {
			// 打开assets中的XML文件，并获取到此XML文件的InputStream
			InputStream inputStream = assetManager.open("province_data.xml");
			// 获取到SAXParserFactory实例
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// 获取到SAXParser实例
			SAXParser saxParser = factory.newSAXParser();
			// 通过SAXParser实例来创建一个AreaXmlHandler的实例
			AreaXmlHandler areaXmlHandler = new AreaXmlHandler();
			// 解析传入的流
			saxParser.parse(inputStream, areaXmlHandler);
			// 关闭流
			inputStream.close();
			// 获取List<ProvinceModel>集合
			List<ProvinceModel> provinceModels = areaXmlHandler.getProvinces();
			// Defaults come from the first entries in file order.
			if (null != provinceModels && !provinceModels.isEmpty()) {
				defaultProvince = provinceModels.get(0).getName();
				List<CityModel> cityModels = provinceModels.get(0).getCities();
				if (null != cityModels && !cityModels.isEmpty()) {
					defaultCity = cityModels.get(0).getName();
					List<DistrictModel> districtModels = cityModels.get(0)
							.getDistricts();
					// Only the city list is checked for emptiness here; the first city is expected
					// to have at least one district.
					district = districtModels.get(0).getName();
					districtCode = districtModels.get(0).getZipcode();
				}
			}

			// 初始化省的数组值
			provinceNames = new String[provinceModels.size()];

			for (int i = 0; i < provinceModels.size(); i++) {
				// 初始化省在数组中的值

				provinceNames[i] = provinceModels.get(i).getName();

				// 获取省下边的市
				List<CityModel> cityModels = provinceModels.get(i).getCities();

				// 初始化市的数组值
				String[] cityNames = new String[cityModels.size()];

				for (int j = 0; j < cityModels.size(); j++) {
					// 初始化市的名称的数组
					cityNames[j] = cityModels.get(j).getName();

					// 获取市下边的所有区

					List<DistrictModel> districtModels = cityModels.get(j)
							.getDistricts();

					// 区的名称数组
					String[] districtNames = new String[districtModels.size()];

					DistrictModel[] districtArray = new DistrictModel[districtModels
							.size()];

					for (int k = 0; k < districtModels.size(); k++) {
						DistrictModel districtModel = new DistrictModel(
								districtModels.get(k).getName(), districtModels
										.get(k).getZipcode());

						// Keys are names alone, so a district name that appears under two cities
						// keeps the zip code seen last; the same applies to city names in
						// districtsByCity.
						codeByDistrict.put(districtModels.get(k).getName(),
								districtModels.get(k).getZipcode());

						districtArray[k] = districtModel;
						districtNames[k] = districtModel.getName();

					}

					// Each city maps to its district names in file order.
					districtsByCity.put(cityNames[j], districtNames);
				}

				// Keyed by province name, holding that province's city names in file order.
				citiesByProvince.put(provinceModels.get(i).getName(), cityNames);

			}

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
