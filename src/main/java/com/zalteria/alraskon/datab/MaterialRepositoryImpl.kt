/*
 * Gives the app one object for reading and writing its local tables, forwarding nearly every call
 * to one of the twenty DAOs it is built with. Methods returning LiveData hand back the DAO's
 * observable query, and the caller watches it for results. Suspend methods return a single result
 * or perform a write. Several writes replace data by clearing rows and then inserting, so the
 * order of those two calls decides what the table holds afterwards. A few reads switch to
 * Dispatchers.IO with withContext, and some quiz reads deduplicate or sort what the DAO returns.
 */
package com.zalteria.alraskon.datab

import android.util.Log
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each constructor parameter is a DAO kept for the repository's whole lifetime. The repository
 * holds no other state, so every result comes straight from the DAO layer.
 */
class MaterialRepositoryImpl(
    private val tashtrakDao: TashtrakDao,
    private val tmaterialDao: TmaterialDao,
    private val TsettingDao: TsettingDao,
    private val tsubscribeDao: TsubscribeDao,
    private val tunitsDao: TunitsDao,
    private val tquizDao: TquizDao,
    private val tprintDao: TprintDao,
    private val tdelvDao: TdelvDao,
    private val tbillDao: TbillDao,
    private val tbillDetailsDao: TbillDetailsDao,
    private val tchatDao: TchatDao,
    private val thomeWorkTitleDao: Thome_work_titleDao,
    private val thomeWorkDao: Thome_workDao,
    private val tuniMaterialdao:Tuni_materialDao,
    private val tnewsDao:TnewsDao,
    private val tnotifDao:TnotifDao,
    private val tuserDao:TuserDao,
    private val tuni_link:Tuni_linkDao,
    private val tvoice: TvoiceDao,
    private val tlocalSetting: Tlocal_settingDao
) {

    // Tashtrak operations
    suspend fun getCategoriesCount(): Int = tashtrakDao.getCategoriesCount()

    /**
     * The DAO's LiveData is returned unchanged, so the caller observes it rather than reading a
     * value once.
     */
    fun getAllCategories(): LiveData<List<Tashtrak>>  = tashtrakDao.getAllCategories()

    /**
     * year1 travels with the category id as the DAO's second filter argument.
     */
    fun getMaterialsByCategory(categoryId: Int,year1:Int): LiveData<List<Tmaterial>> = tmaterialDao.getMaterialsByCategory(categoryId,year1)

    @WorkerThread
    suspend fun insertCategories(categories: List<Tashtrak>) {
        // The delete runs before the insert, so the table ends up holding exactly the given list.
        // Passing an empty list leaves the category table empty.
        tashtrakDao.deleteAll()
        tashtrakDao.insertAll(categories)
    }

    suspend fun insertMaterials(materials: List<Tmaterial>) {
        // Same clear-then-insert order as categories, so the materials table is fully replaced by
        // the given list.
        tmaterialDao.deleteAll_mat()
        tmaterialDao.insertAll(materials)
    }

    /**
     * This is neither suspend nor LiveData, so the DAO query runs on whichever thread calls it. It
     * returns the whole Tmaterial row for id, not just a price.
     */
    fun getMaterialPrice(id: Int):Tmaterial {
        return  tmaterialDao.get_material_price(id)
    }

    suspend fun insertsetting(setting: List<Tsetting>) {
        // Unlike categories and materials, settings are inserted without clearing first. Any clash
        // with existing rows is left to the DAO.
        TsettingDao.insertAll(setting)
    }
    fun get_max_offline():Int{
    // A plain synchronous read like getMaterialPrice, so the caller picks the thread it runs on.
    return TsettingDao.get_max_offline()
    }
    fun getAllsetting(): LiveData<List<Tsetting>> = TsettingDao.getAllsetting()

    suspend fun insertSubscription(subscription: Tsubscribe) {
        Log.d("Database", "Inserting subscription: $subscription")
        tsubscribeDao.insert(subscription)
        val result = tsubscribeDao.getAllsubscribe().value
        Log.d("Database", "Subscriptions after insert: ${result?.size ?: "Empty"}")

    }


    fun getAllSubscriptions(): LiveData<List<Tsubscribe>> = tsubscribeDao.getAllsubscribe()
    // Tunits operations
    @WorkerThread
    suspend fun insertmaterial_unit(units: List<Tunits>,id1:Int) {
        // Only the units of material id1 are removed, so other materials keep theirs. The new list
        // is inserted as given and is not checked against id1.
        tunitsDao.delete_unit_by_material(id1)
        tunitsDao.insertAll(units)
    }

    fun getAllUnit(materialid:Int): LiveData<List<Tunits>> = tunitsDao.getAllUnit(materialid)

    fun getunitBYquiz(materialid:Int,unit_num:Int):LiveData<Tunits> {
        // Returns a single unit, not a list, keyed by material id and unit number.
        return  tunitsDao.getUnitBYquiz(materialid,unit_num)
    }

//quiz ops
@WorkerThread
suspend fun insertquiz(quiz:List< Tquiz>,id1:Int) {
    // Same per-material replace as units: quiz rows of other materials are untouched.
    tquizDao.deletequiz_by_material_id(id1)
    tquizDao.insertAllquiz(quiz)
}

    fun getAllquiz(materialid:Int): LiveData<List<Tquiz>> = tquizDao.getAllquiz(materialid)

    suspend fun get_quiz_page(materialId:Int,unitId:Int): List<Int>{
     // The DAO's page numbers are deduplicated and then sorted ascending. For example, [3, 1, 3,
     // 2] from the DAO comes back as [1, 2, 3].
     return  tquizDao.get_pages(materialId,unitId).distinct().sorted()
    }
    suspend fun get_quiz_unit(materialid:Int):List<Int> {
        // Same dedupe-then-sort as get_quiz_page, applied to unit numbers for the whole material.
        return tquizDao.get_unit_quiz(materialid).distinct().sorted()
    }

    fun getQ_off_page(materialid:Int,page_num:Int):LiveData<List<Tquiz>>{
    return tquizDao.getQ_of_page(materialid,page_num)
    }
    fun getQ_of_page_importent(materialid:Int,page_num:Int):LiveData<List<Tquiz>>{
        // Importent variant of getQ_off_page; it takes the same material id and page arguments.
        return tquizDao.getQ_of_page_importent(materialid,page_num)
    }
    fun getQ_off_unit(materialid:Int,unit_num:Int):LiveData<List<Tquiz>>{
        return tquizDao.getQ_of_unit(materialid,unit_num)
    }
    fun getQ_off_unit_import(materialid:Int,unit_num:Int):LiveData<List<Tquiz>>{
        return tquizDao.getQ_of_unit_importent(materialid,unit_num)
    }
    fun getQ_off_unit_and_page(materialid:Int,unit_id:Int,page_num:Int):LiveData<List<Tquiz>>{
        // Narrows by all three keys at once: material, unit and page.
        return tquizDao.getQ_of_unit_and_page(materialid,unit_id,page_num)
    }


    fun getQ_off_material(materialid:Int):LiveData<List<Tquiz>>{
        return tquizDao.getQ_of_material(materialid)
    }

    fun getQ_off_parent(materialid:Int,parent:String):LiveData<List<Tquiz>>{
    return tquizDao.getQ_of_parent(materialid,parent)
    }
    fun getQ_off_qcode(materialid:Int,q_code:Int):LiveData<List<Tquiz>>{
    return tquizDao.getQ_of_qcode(materialid,q_code)
    }
    //voice
    @WorkerThread
    suspend fun insertvoice(voice:List< Tvoice>,id1:Int) {
        // Like the unit and quiz writes, only the rows of material id1 are cleared.
        tvoice.delete_voice_by_material(id1)
        tvoice.insertAllvoice(voice)
    }

    /**
     * Voices for one unit. getAllvoice_page below adds a page number to the same filter.
     */
    fun getAllvoice_unit(materialid:Int,unitId:Int): LiveData<List<Tvoice>> = tvoice.getAllvoice_unit(materialid,unitId)

    fun getAllvoice_page(materialid:Int,unitId:Int,page:Int): LiveData<List<Tvoice>> = tvoice.getAllvoice_page(materialid,unitId,page)

    // Function to fetch voices by material and unit
    suspend fun getVoicesByMaterialAndUnit(materialId: Int, unitNum: Int): List<Tvoice> {
        // withContext(Dispatchers.IO) runs the DAO call on the IO pool and suspends the caller
        // until the list is back. This lets it be called from the main thread.
        return withContext(Dispatchers.IO) {
            tvoice.getVoicesByMaterialAndUnit(materialId, unitNum)
        }
    }

    // Function to fetch voices by material, page, and unit
    suspend fun getVoicesByMaterialPAGE(
        materialId: Int,
        unitNum: Int,
        page: Int
    ): List<Tvoice> {
        // Same IO hop as getVoicesByMaterialAndUnit, with the page as an extra filter.
        return withContext(Dispatchers.IO) {
            tvoice.getVoicesByMaterialPage(materialId, unitNum, page)
        }
    }

    // Retrieve all quiz pages for a given materialId
    suspend fun getQuizPages(materialId: Int,importent:Int): List<QuizPage> {
        // Any importent value other than 0 picks the importent query, so 1 and -1 behave alike.
        // distinct() then drops QuizPage entries that are equal to an earlier one.
        if(importent==0){
            return tquizDao.getQuizPages(materialId).distinct()
        }else {
            return tquizDao.getQuizPages_importent(materialId).distinct()
        }
    }

    // Retrieve all quiz units for a given materialId
    suspend fun getQuizunit(materialId: Int,importent:Int): List<Quizunit> {
        // Same 0 versus non-zero switch as getQuizPages, here over units.
        if(importent==0) {
            return tquizDao.getQuizunit(materialId).distinct()
        }else{
            return tquizDao.getQuizunit_inportent(materialId).distinct()
        }
    }

    // Retrieve all quiz parents for a given materialId
    suspend fun getQuizparent(materialId: Int): List<Quizparent> {
        return tquizDao.getQuizparent(materialId).distinct()
    }

    // Retrieve all quiz q_code counts for a given materialId
    suspend fun getQuizq_code(materialId: Int): List<QuizCodeCount> {
        // distinct() removes repeated QuizCodeCount entries, keeping the first of each.
        return tquizDao.getQuizCodeCounts(materialId).distinct()
    }

    suspend fun getQuizbymaterial(materialId: Int): Int {
        // A null from the DAO is turned into 0, so callers always receive an Int.
        return tquizDao.getmateiralBYID(materialId) ?: 0
    }

    // **** Print



    suspend fun insertprint(print: List<Tprint>) {
        // Print rows are only appended. To fully replace them, call deleteAll_print first.
        tprintDao.insertAllprint(print)
    }
    suspend fun deleteAll_print() {
        tprintDao.deleteAll_print()
    }

    fun getAllprint(): LiveData<List<Tprint>> = tprintDao.getAllprint()

    fun getprintBYyear_semester1(year1: Int, type1: String): LiveData<List<Tprint>> = tprintDao.getprintBYyear_semester1(year1, type1)
    /**
     * Same arguments as getprintBYyear_semester1 but a different DAO query for the second
     * semester.
     */
    fun getprintBYyear_semester2(year1: Int,type1: String): LiveData<List<Tprint>> = tprintDao.getprintBYyear_semester2(year1,type1)

    suspend fun getDistinctPrintTypes(): List<String> {
        // Runs the type-list query on the IO dispatcher, like the voice reads.
        return withContext(Dispatchers.IO) {
            tprintDao.getprint_typelist()
        }
    }
    // *********** delv

    @WorkerThread
    suspend fun insertdelv(delv:List<Tdelv>) {
        tdelvDao.insertAlldelv(delv)
    }
    suspend fun getDistinctdelvTypes(): List<String> {
        return withContext(Dispatchers.IO) {
            tdelvDao.getdelv_typelist()
        }
    }
    suspend fun getdelv_BY_type(type1:String):List<String>{

        return withContext(Dispatchers.IO){
            // Returns delivery names for one type. getdelv_BY_city narrows that further by city.
            tdelvDao.getdelv_BY_type(type1)
        }
    }
    suspend fun getdelv_BY_city(type1:String,city:String):List<String>
    {
        return withContext(Dispatchers.IO){
            tdelvDao.getdelv_BY_city(type1,city)
        }

    }
    fun getprintdelv_price(d_name:String):String?{

        // The DAO's nullable String is passed back as is, so callers must handle null.
        return  tdelvDao.getprint_delv_price(d_name)
    }

    suspend fun insertBill(bill: Tbill) {
        tbillDao.insert(bill)
    }

    suspend fun insertBillDetail(billDetail: Tbill_detlis) {
        tbillDetailsDao.insert(billDetail)
    }
     suspend fun insertBillDetails(details: List<Tbill_detlis>) {
        // Each detail gets its own insert call, in list order. An empty list performs no writes.
        details.forEach { billDetail ->
            tbillDetailsDao.insert(billDetail)
        }
    }
    suspend fun getPrintBillsByUserId(userId: Int): List<Tbill> {
        return tbillDao.getPrintBillsByUserId(userId)
    }


    suspend fun insertBills(bills: List<Tbill>) {
        tbillDao.insertAll(bills)
    }


    suspend fun deleteAllBills() {
        tbillDao.deleteAll()
    }

    suspend fun deleteAllBillDetails() {
        tbillDetailsDao.deleteAll()
    }

    suspend fun getBillDetailsByBillId(billId: String): List<Tbill_detlis> {
        return tbillDetailsDao.getByBillId(billId)
    }
    suspend fun get_print_m_name(id:Int):String{
        return tprintDao.get_m_name(id)
    }

    suspend fun getBillById(billId: String): Tbill {
        return tbillDao.getBillByBillId1(billId)
    }
    suspend fun deleteBillAndDetails(billId: String) {

            // The bill row is deleted before its detail rows, both matched by billId. This runs on
            // the caller's dispatcher, unlike deleteBillAndDetails_cart.
            tbillDao.deleteBillByBillId(billId)
            tbillDetailsDao.deleteDetailsByBillId(billId)

    }



    suspend fun deleteBillAndDetails_cart(billId: String) {
        // Performs the same two deletes in the same order, but inside Dispatchers.IO.
        withContext(Dispatchers.IO) {
            tbillDao.deleteBillByBillId(billId)
            tbillDetailsDao.deleteDetailsByBillId(billId)
        }
    }
    suspend fun getSubscriptionsForUser(userId: Int): List<SubscriptionWithMaterial> {
        return tsubscribeDao.getSubscriptionsWithMaterialName(userId)
    }

    suspend fun getAllPrints(): List<Tprint> {
        return tprintDao.getAllPrints()
    }
// chat
    suspend fun insertMessage(message: Tchat) {
        tchatDao.insert(message)
    }

    fun getAllMessages(type1:String,unit_num1:String): LiveData<List<Tchat>> = tchatDao.getAllMessages(type1,unit_num1)

    suspend fun deleteMessage(messageId:String) {
        tchatDao.deleteMessageByMesId(messageId)
    }
    suspend fun insertMessage_ser(chat:List<Tchat>) {
        tchatDao.insertMessages(chat)
    }
// Update message
    suspend fun updateMessage(message: Tchat) {
        // Only mes_id and status reach the DAO. A null in either is sent as an empty string rather
        // than null.
        return  tchatDao.updateStatus(message.mes_id ?: "", message.status ?: "")
    }
    // Home Work
    suspend fun getAllHomeworkTitles(): List<Thome_work_title> = thomeWorkTitleDao.getAll()

    suspend fun getAllHomework(): List<Thome_work> = thomeWorkDao.getAll()

    suspend fun insertHomeworkTitles(titles: List<Thome_work_title>) = thomeWorkTitleDao.insertAll(titles)

    suspend fun insertHomework(works: List<Thome_work>) = thomeWorkDao.insertAll(works)

    suspend fun deleteAllHomeworkTitles() = thomeWorkTitleDao.deleteAll()

    suspend fun deleteAllHomework() = thomeWorkDao.deleteAll()

    // **** Queries with year filtering
    suspend fun getHomeworkByTitleId(year: Int,titleId: Int): List<Thome_work> = thomeWorkDao.getByTitleId(titleId,year)

    suspend fun getHomeworkByYear(year: Int): List<Thome_work> = thomeWorkDao.getByYear(year)

    suspend fun getHomeworkTitlesByIds(ids: List<Int>): List<Thome_work_title> = thomeWorkTitleDao.getByIds(ids)


    /**
     * Here the argument order matches the DAO call.
     */
    suspend fun getHomeworkByTitleIdAndYear(titleId: Int, year: Int): List<Thome_work> = thomeWorkDao.getByTitleIdAndYear(titleId,year)


    suspend fun getMaterialsByYearAndSemester(year: Int, semester: Int): List<Tuni_material> = tuniMaterialdao.getMaterialsByYearAndSemester(year, semester)


    @WorkerThread
    suspend fun deleteAllMaterials() {
        // Clearing and inserting are separate calls here, so a full replace needs
        // deleteAllMaterials followed by insertuni_Materials.
        tuniMaterialdao.deleteAllMaterials()
    }
    @WorkerThread
    suspend fun insertuni_Materials(materials: List<Tuni_material>) {
        tuniMaterialdao.insertMaterials(materials)
    }

    // ****** link
    suspend fun getLinksByYear(year: Int): List<Tuni_link> {
                // Links are filtered only by year.
                return   tuni_link.getByYear(year)
    }

    @WorkerThread
    suspend fun deleteAllLinks() {
        // Like university materials, deleting and inserting links are separate steps the caller
        // must sequence.
        tuni_link.deleteAllLink()
    }
    @WorkerThread
    suspend fun insertUniLinks(uni_linkl:List<  Tuni_link>) {
        tuni_link.insertLink(uni_linkl)
    }


    // news
    suspend fun getnews_by_type(type1:String):List<Tnews>{
    // News rows are selected by their type string.
    return tnewsDao.getnewsBytype(type1)
    }
    @WorkerThread
    suspend fun deleteAllnews() {
        tnewsDao.deletenews()
    }
    @WorkerThread
    suspend fun insertnews(news:List<Tnews>) {
        tnewsDao.insertnews(news)
    }
    // notf
    suspend fun getnotf_by_user(user_id:Int):List<Tnotif>{
        // Notifications for one user. getnotf below returns them without the user filter.
        return tnotifDao.getnotfByuserid(user_id)
    }
    suspend fun getnotf():List<Tnotif>{
        return tnotifDao.getnotf()
    }
    @WorkerThread
    suspend fun deleteAllnotf() {
        // As with news and links, clearing notifications is a separate call from inserting them.
        tnotifDao.deletenotif()
    }
    @WorkerThread
    suspend fun insertnotif(notif:List<Tnotif>) {
        tnotifDao.insertnotf(notif)
    }

    suspend fun replaceUser(user: Tuser) {

            // Every user row is removed before the insert, so the table ends up holding only this
            // user.
            tuserDao.deleteAllUsers()
            tuserDao.insertUser_data(user)

    }
    suspend fun replaceSubscriptions(userId: Int, subscriptions: List<Tsubscribe>) {
        // The delete is called without any user id, and then the given list is inserted.
        tsubscribeDao.deleteSubscriptionsForUser()
        tsubscribeDao.insertAllSubscriptions(subscriptions)

    }

    suspend fun replaceprint_table(userId: Int, print: List<Tbill>) {
                // The bills table is cleared and then refilled with the given list. The detail
                // rows are left as they are.
                tbillDao.deleteAll()
                tbillDao.insertAll(print)
    }



}
