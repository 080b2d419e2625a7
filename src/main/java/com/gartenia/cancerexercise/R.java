package com.gartenia.cancerexercise;

/**
 *  R is a class that contains a manifest of all the images, stylings
 *  and strings used throughout the project.
 */
public final class R {
    private R() {
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_background = 2131623937;
        public static final int ic_launcher_foreground = 2131623938;
        public static final int ic_launcher_round = 2131623939;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int add_workout = 2131230839;
        public static final int band_pull_aparts = 2131230842;
        public static final int band_side_step = 2131230843;
        public static final int bent_over_rowing = 2131230844;
        public static final int biceps_curl = 2131230845;
        public static final int bird_dog_beginners = 2131230846;
        public static final int bird_dog_intermediate = 2131230847;
        public static final int calf_raises = 2131230856;
        public static final int calf_raises_one_leg = 2131230857;
        public static final int calf_stretch = 2131230858;
        public static final int cancerexercise_logo_purple = 2131230859;
        public static final int close = 2131230860;
        public static final int close_icon = 2131230861;
        public static final int dashboard = 2131230883;
        public static final int dead_bug_advanced = 2131230884;
        public static final int dead_bug_beginners = 2131230885;
        public static final int dead_bug_intermediate = 2131230886;
        public static final int delete = 2131230887;
        public static final int donate = 2131230893;
        public static final int drop_down_menu_closed = 2131230894;
        public static final int drop_down_menu_open = 2131230895;
        public static final int dumbell_pull_aparts = 2131230896;
        public static final int edit_dark = 2131230897;
        public static final int edit_light = 2131230898;
        public static final int error_exclamation = 2131230899;
        public static final int group_id = 2131230902;
        public static final int hip_flexors = 2131230903;
        public static final int hip_flexors_2 = 2131230904;
        public static final int ic_launcher_rounded = 2131230915;
        public static final int ic_notification = 2131230923;
        public static final int info = 2131230927;
        public static final int intensity_info = 2131230928;
        public static final int knee_to_chest = 2131230929;
        public static final int lateral_leg_lifts = 2131230930;
        public static final int lower_back = 2131230931;
        public static final int lunges = 2131230932;
        public static final int minus_bold_dark = 2131230954;
        public static final int minus_bold_gray = 2131230955;
        public static final int myinfo = 2131230993;
        public static final int past_workouts = 2131231008;
        public static final int pec_press = 2131231009;
        public static final int plus = 2131231010;
        public static final int plus_bold_dark = 2131231011;
        public static final int progress = 2131231012;
        public static final int resources = 2131231013;
        public static final int right_dark = 2131231014;
        public static final int right_light = 2131231015;
        public static final int right_translucent = 2131231016;
        public static final int running = 2131231017;
        public static final int settings = 2131231018;
        public static final int shoulders = 2131231019;
        public static final int single_arm_rowing = 2131231020;
        public static final int single_leg_balance = 2131231021;
        public static final int single_leg_stand_to_sit = 2131231022;
        public static final int sit_to_stand = 2131231023;
        public static final int squats = 2131231024;
        public static final int stand_to_sit_2 = 2131231025;
        public static final int steady_cardio = 2131231026;
        public static final int stretch_chest_arm = 2131231027;
        public static final int stretch_hamstring = 2131231028;
        public static final int stretch_neck = 2131231029;
        public static final int stretch_quadriceps = 2131231030;
        public static final int treatment = 2131231034;
        public static final int up_arrow = 2131231035;
        public static final int view = 2131231036;
        public static final int vitals = 2131231037;
        public static final int walking_lunges = 2131231038;
        public static final int wall_squats = 2131231039;
        public static final int warm_up_cool_down = 2131231040;
        public static final int workout_aerobic = 2131231041;
        public static final int workout_resistance = 2131231042;
    }

    public static final class string {
        private string() {
        }

        public static final int about_exercise = 2131820571;
        public static final int about_exercise_info = 2131820572;
        public static final int about_exercise_library = 2131820573;
        public static final int add = 2131820574;
        public static final int add_another_workout = 2131820575;
        public static final int add_exercise = 2131820576;
        public static final int add_to_workout = 2131820577;
        public static final int add_workout = 2131820578;
        public static final int add_workout_button = 2131820579;
        public static final int add_workout_tile_description = 2131820580;
        public static final int add_your_own = 2131820581;
        public static final int added_workout_footer_aerobic = 2131820582;
        public static final int added_workout_footer_resistance = 2131820583;
        public static final int age_placeholder = 2131820584;
        public static final int age_view_title = 2131820585;
        public static final int app_name = 2131820587;
        public static final int app_not_used_reminder_notification_title = 2131820588;
        public static final int back = 2131820590;
        public static final int benefits_of_exercise_body = 2131820591;
        public static final int benefits_of_exercise_title = 2131820592;
        public static final int blank = 2131820593;
        public static final int blood_pressure = 2131820594;
        public static final int bone_metastasis_body = 2131820595;
        public static final int bone_metastasis_title = 2131820596;
        public static final int breathing_exercise = 2131820603;
        public static final int breathing_exercise_info = 2131820604;
        public static final int breathing_exercises_library = 2131820605;
        public static final int cancel_continue_editing = 2131820613;
        public static final int cancel_default_message = 2131820614;
        public static final int cancel_no = 2131820615;
        public static final int cancel_string = 2131820616;
        public static final int cancer_exercise = 2131820617;
        public static final int cancer_exercise_exclamation = 2131820618;
        public static final int cancer_exercise_icon_description = 2131820619;
        public static final int cancer_state_title = 2131820620;
        public static final int cancer_type_title = 2131820621;
        public static final int cancer_warning_title = 2131820622;
        public static final int chemotherapy_option = 2131820626;
        public static final int continue_string = 2131820648;
        public static final int custom_exercise_header = 2131820649;
        public static final int dashboard_header = 2131820650;
        public static final int date_unavailable = 2131820651;
        public static final int default_web_client_id = 2131820654;
        public static final int delete_exercise = 2131820655;
        public static final int delete_exercise_name = 2131820656;
        public static final int delete_exercise_type = 2131820657;
        public static final int delete_no_exercise = 2131820658;
        public static final int delete_no_workout = 2131820659;
        public static final int delete_workout = 2131820660;
        public static final int delete_workout_type = 2131820661;
        public static final int distance = 2131820663;
        public static final int distance_optional = 2131820664;
        public static final int distance_placeholder = 2131820665;
        public static final int done = 2131820666;
        public static final int duration = 2131820668;
        public static final int duration_placeholder = 2131820669;
        public static final int duration_sub_text_hours = 2131820670;
        public static final int duration_sub_text_minutes = 2131820671;
        public static final int duration_sub_text_seconds = 2131820672;
        public static final int edit = 2131820673;
        public static final int empty_week = 2131820674;
        public static final int error_close = 2131820676;
        public static final int error_default_deleting_exercise_message = 2131820677;
        public static final int error_default_deleting_workout_message = 2131820678;
        public static final int error_default_loading_message = 2131820679;
        public static final int error_default_saving_message = 2131820680;
        public static final int error_title = 2131820682;
        public static final int exercise = 2131820683;
        public static final int exercise_add_your_own = 2131820684;
        public static final int exercise_cardo_title = 2131820685;
        public static final int exercise_error = 2131820686;
        public static final int exercise_name_placeholder = 2131820687;
        public static final int exercise_on_own_modal_button_text = 2131820688;
        public static final int exercise_on_own_modal_subtitle = 2131820689;
        public static final int exercise_on_own_modal_title = 2131820690;
        public static final int exercise_on_own_no = 2131820691;
        public static final int exercise_on_own_subtitle = 2131820692;
        public static final int exercise_on_own_title = 2131820693;
        public static final int exercise_on_own_yes = 2131820694;
        public static final int exercise_reminder_notification_title = 2131820695;
        public static final int exercise_safely_body = 2131820696;
        public static final int exercise_safely_title = 2131820697;
        public static final int exercise_saved_error = 2131820698;
        public static final int exercise_strength_title = 2131820699;
        public static final int exercise_type_title = 2131820700;
        public static final int exercise_type_title_list = 2131820701;
        public static final int exertion_ratings_title = 2131820702;
        public static final int exertion_ratings_title_explanation = 2131820703;
        public static final int fatigue_level = 2131820707;
        public static final int fatigue_main_text_index_eight = 2131820708;
        public static final int fatigue_main_text_index_five = 2131820709;
        public static final int fatigue_main_text_index_four = 2131820710;
        public static final int fatigue_main_text_index_negative = 2131820711;
        public static final int fatigue_main_text_index_nine = 2131820712;
        public static final int fatigue_main_text_index_one = 2131820713;
        public static final int fatigue_main_text_index_seven = 2131820714;
        public static final int fatigue_main_text_index_six = 2131820715;
        public static final int fatigue_main_text_index_three = 2131820716;
        public static final int fatigue_main_text_index_two = 2131820717;
        public static final int fatigue_main_text_index_zero = 2131820718;
        public static final int fatigue_ratings_body = 2131820719;
        public static final int fatigue_ratings_title = 2131820720;
        public static final int fatigue_sub_text_index_negative = 2131820721;
        public static final int fatique_body = 2131820722;
        public static final int fatique_title = 2131820723;
        public static final int female_option = 2131820724;
        public static final int finish = 2131820725;
        public static final int firebase_database_url = 2131820726;
        public static final int four = 2131820727;
        public static final int gcm_defaultSenderId = 2131820728;
        public static final int gender_title = 2131820729;
        public static final int google_api_key = 2131820730;
        public static final int google_app_id = 2131820731;
        public static final int google_crash_reporting_api_key = 2131820732;
        public static final int google_storage_bucket = 2131820733;
        public static final int got_it = 2131820734;
        public static final int great_job = 2131820735;
        public static final int group_id_body = 2131820736;
        public static final int group_id_placeholder = 2131820737;
        public static final int group_id_title = 2131820738;
        public static final int header_text = 2131820739;
        public static final int height_large_unit = 2131820740;
        public static final int height_small_unit = 2131820741;
        public static final int height_title = 2131820742;
        public static final int hormone_therapy_option = 2131820744;
        public static final int i_dont_know = 2131820745;
        public static final int im_ready_button_text = 2131820747;
        public static final int immunotherapy_option = 2131820748;
        public static final int intensity = 2131820751;
        public static final int intensity_and_intervals_body = 2131820752;
        public static final int intensity_and_intervals_title = 2131820753;
        public static final int intensity_main_text_index_five = 2131820754;
        public static final int intensity_main_text_index_four = 2131820755;
        public static final int intensity_main_text_index_negative = 2131820756;
        public static final int intensity_main_text_index_one = 2131820757;
        public static final int intensity_main_text_index_six = 2131820758;
        public static final int intensity_main_text_index_three = 2131820759;
        public static final int intensity_main_text_index_two = 2131820760;
        public static final int intensity_main_text_index_zero = 2131820761;
        public static final int intensity_sub_text_index_five = 2131820762;
        public static final int intensity_sub_text_index_four = 2131820763;
        public static final int intensity_sub_text_index_negative = 2131820764;
        public static final int intensity_sub_text_index_one = 2131820765;
        public static final int intensity_sub_text_index_six = 2131820766;
        public static final int intensity_sub_text_index_three = 2131820767;
        public static final int intensity_sub_text_index_two = 2131820768;
        public static final int intensity_sub_text_index_zero = 2131820769;
        public static final int intensity_subtitle = 2131820770;
        public static final int intensity_unavailable = 2131820771;
        public static final int just_right = 2131820773;
        public static final int kind_of_workout = 2131820774;
        public static final int last_treatment_label = 2131820775;
        public static final int longer_breathing_exercise = 2131820776;
        public static final int longer_breathing_exercise_body = 2131820777;
        public static final int longer_breathing_exercise_title = 2131820778;
        public static final int lymphedema_body = 2131820779;
        public static final int lymphedema_title = 2131820780;
        public static final int male_option = 2131820854;
        public static final int name_placeholder_text = 2131820940;
        public static final int name_title = 2131820941;
        public static final int next = 2131820945;
        public static final int next_aerobic_exercise_extra = 2131820946;
        public static final int next_aerobic_exercise_extra_hours = 2131820947;
        public static final int next_aerobic_exercise_hours = 2131820948;
        public static final int next_aerobic_exercise_week = 2131820949;
        public static final int next_resistance_exercise_extra = 2131820950;
        public static final int next_resistance_exercise_extra_hours = 2131820951;
        public static final int next_resistance_exercise_hours = 2131820952;
        public static final int next_resistance_exercise_week = 2131820953;
        public static final int next_treatment_label = 2131820954;
        public static final int no = 2131820955;
        public static final int no_keep_exercise = 2131820956;
        public static final int no_keep_workout = 2131820957;
        public static final int no_notes = 2131820958;
        public static final int no_treatment_option = 2131820959;
        public static final int notes = 2131820961;
        public static final int notes_optional = 2131820962;
        public static final int notes_placeholder = 2131820963;
        public static final int ok = 2131820964;
        public static final int older_adults_body = 2131820965;
        public static final int older_adults_title = 2131820966;
        public static final int one = 2131820967;
        public static final int ostomy_body = 2131820968;
        public static final int ostomy_title = 2131820969;
        public static final int past_workout = 2131820971;
        public static final int past_workouts = 2131820972;
        public static final int past_workouts_header_description = 2131820973;
        public static final int past_workouts_title = 2131820974;
        public static final int peripheral_neuropathy_body = 2131820979;
        public static final int peripheral_neuropathy_title = 2131820980;
        public static final int post_treatment_exercise_notification_message = 2131820981;
        public static final int principles_of_exercise_body = 2131820982;
        public static final int principles_of_exercise_title = 2131820983;
        public static final int progress_notification_title = 2131820984;
        public static final int progress_two_week_notification_body = 2131820985;
        public static final int progress_week_notification_body = 2131820986;
        public static final int project_id = 2131820987;
        public static final int quick_breathing_exercise = 2131820988;
        public static final int quick_breathing_exercise_body = 2131820989;
        public static final int quick_breathing_exercise_title = 2131820990;
        public static final int radiation_option = 2131820991;
        public static final int rating_of_perceived_exertion_body_1_subtitle = 2131820994;
        public static final int rating_of_perceived_exertion_body_1_title = 2131820995;
        public static final int rating_of_perceived_exertion_body_2_subtitle = 2131820996;
        public static final int rating_of_perceived_exertion_body_2_title = 2131820997;
        public static final int rating_of_perceived_exertion_body_3_subtitle = 2131820998;
        public static final int rating_of_perceived_exertion_body_3_title = 2131820999;
        public static final int rating_of_perceived_exertion_body_4_subtitle = 2131821000;
        public static final int rating_of_perceived_exertion_body_4_title = 2131821001;
        public static final int rating_of_perceived_exertion_body_5_subtitle = 2131821002;
        public static final int rating_of_perceived_exertion_body_5_title = 2131821003;
        public static final int rating_of_perceived_exertion_body_6_subtitle = 2131821004;
        public static final int rating_of_perceived_exertion_body_6_title = 2131821005;
        public static final int rating_of_perceived_exertion_body_7_subtitle = 2131821006;
        public static final int rating_of_perceived_exertion_body_7_title = 2131821007;
        public static final int rating_of_perceived_exertion_subtitle = 2131821008;
        public static final int rating_of_perceived_exertion_title = 2131821009;
        public static final int reps = 2131821010;
        public static final int resources_library = 2131821011;
        public static final int resources_subtitle = 2131821012;
        public static final int resources_title = 2131821013;
        public static final int save = 2131821014;
        public static final int save_workout = 2131821015;
        public static final int select = 2131821020;
        public static final int select_date = 2131821021;
        public static final int select_workout_date = 2131821022;
        public static final int sets = 2131821024;
        public static final int sit_to_stand_notification_message = 2131821027;
        public static final int sit_to_stand_notification_title = 2131821028;
        public static final int six_min_walk_test_button_text = 2131821029;
        public static final int special_consideration = 2131821030;
        public static final int special_considerations_library = 2131821031;
        public static final int start_extra = 2131821032;
        public static final int start_next = 2131821033;
        public static final int stretch_library = 2131821038;
        public static final int stretching_breathing_modal_body = 2131821039;
        public static final int stretching_breathing_modal_header = 2131821040;
        public static final int surgery_option = 2131821041;
        public static final int survivor_guidelines_body = 2131821042;
        public static final int survivor_guidelines_title = 2131821043;
        public static final int symptom_management_body = 2131821045;
        public static final int symptom_management_title = 2131821046;
        public static final int tailored_list_items = 2131821048;
        public static final int test = 2131821050;
        public static final int thirty_sec_sit_to_stand_button_text = 2131821051;
        public static final int three = 2131821052;
        public static final int title_activity_main = 2131821053;
        public static final int too_easy = 2131821054;
        public static final int too_hard = 2131821055;
        public static final int treatment_check_body = 2131821058;
        public static final int treatment_check_button_text = 2131821059;
        public static final int treatment_check_header = 2131821060;
        public static final int treatment_time_title = 2131821061;
        public static final int treatment_type_title = 2131821062;
        public static final int two = 2131821063;
        public static final int unnamed = 2131821064;
        public static final int unspecified_option = 2131821065;
        public static final int update_workout = 2131821066;
        public static final int view_exercises = 2131821067;
        public static final int vitals_blood_pressure_diastolic = 2131821068;
        public static final int vitals_blood_pressure_systolic = 2131821069;
        public static final int vitals_blood_pressure_title = 2131821070;
        public static final int vitals_button = 2131821071;
        public static final int vitals_content = 2131821072;
        public static final int vitals_notification_message = 2131821073;
        public static final int vitals_notification_title = 2131821074;
        public static final int vitals_sub_title = 2131821075;
        public static final int vitals_subtitle = 2131821076;
        public static final int vitals_title = 2131821077;
        public static final int vitals_top_bar_title = 2131821078;
        public static final int vitals_waist_measurement_title = 2131821079;
        public static final int vitals_weight_title = 2131821080;
        public static final int waist_measurement = 2131821081;
        public static final int walking_test_notification_message = 2131821082;
        public static final int walking_test_notification_title = 2131821083;
        public static final int week_checkin_body = 2131821084;
        public static final int week_checkin_title = 2131821085;
        public static final int weight_title = 2131821086;
        public static final int weight_unit = 2131821087;
        public static final int welcome_screen_sub_header_part_one = 2131821088;
        public static final int welcome_screen_sub_header_part_two = 2131821089;
        public static final int welcome_to = 2131821090;
        public static final int workout_add_cancel = 2131821091;
        public static final int workout_add_header_info = 2131821092;
        public static final int workout_add_next = 2131821093;
        public static final int workout_aerobic_title_prefix = 2131821094;
        public static final int workout_congrats_text = 2131821095;
        public static final int workout_date_picker_title = 2131821096;
        public static final int workout_date_placeholder = 2131821097;
        public static final int workout_date_unavailable = 2131821098;
        public static final int workout_error = 2131821099;
        public static final int workout_history_access = 2131821100;
        public static final int workout_input_subtitle = 2131821101;
        public static final int workout_intensity_ratings = 2131821102;
        public static final int workout_library = 2131821103;
        public static final int workout_resistance_title_prefix = 2131821104;
        public static final int workout_saved_error = 2131821105;
        public static final int workout_saved_for = 2131821106;
        public static final int workout_title_aerobic = 2131821107;
        public static final int workout_title_resistance = 2131821108;
        public static final int workout_type_aerobic = 2131821109;
        public static final int workout_type_resistance = 2131821110;
        public static final int workout_type_title = 2131821111;
        public static final int yes = 2131821112;
    }

    public static final class color {
        private color() {
        }

        public static final int black = 2131099681;
        public static final int fitness_black = 2131099751;
        public static final int fitness_blue = 2131099752;
        public static final int fitness_dark_blue = 2131099753;
        public static final int fitness_dark_green = 2131099754;
        public static final int fitness_dark_grey = 2131099755;
        public static final int fitness_green = 2131099756;
        public static final int fitness_grey = 2131099757;
        public static final int fitness_medium_grey = 2131099758;
        public static final int fitness_white = 2131099759;
        public static final int purple_200 = 2131100428;
        public static final int purple_500 = 2131100429;
        public static final int purple_700 = 2131100430;
        public static final int teal_200 = 2131100443;
        public static final int teal_700 = 2131100444;
        public static final int white = 2131100449;
    }

    public static final class xml {
        private xml() {
        }

        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;
    }

    public static final class array {
        private array() {
        }

        public static final int exertion_rating_explanation_list = 2130903041;
        public static final int exertion_rating_title_list = 2130903042;
    }

    public static final class style {
        private style() {
        }

        public static final int IntensityDialogTheme = 2131886382;
        public static final int Theme_App_Starting = 2131886616;
        public static final int Theme_CancerExercise = 2131886639;
        public static final int TimePickerTheme = 2131886840;
    }
}
