/*
 * Holds the fixed content of the four atomic-model quizzes (Dalton, Thomson, Rutherford, Bohr) and
 * the server address as interface constants that any class can read by name. Each quiz is kept as
 * four parallel arrays of six entries: the question text, a row of four answer options, the number
 * of the correct option and the points the question is worth. Entry i of all four arrays describes
 * the same question. Adding, removing or reordering a question therefore means changing all four
 * arrays of that quiz in step.
 */
package zendario.jogo;

/**
 * Fields declared in an interface are implicitly public, static and final. Final fixes only each
 * array reference, not the elements inside it.
 */
public interface Constants {
    //URL do servidor
    public static final String SERVER_IP = "http://quiz-server.example";

    /*
        perguntasDalton:  questões de cada quiz
    */
    public static final String   [] perguntasDalton = {"Quais as características do átomo propostas pelo modelo de Dalton?",
               "Qual foi o nome dado por Dalton para o seu modelo?",
               "A principal contribuição introduzida pelo modelo de Dalton foi:",
               "Os postulados de Dalton definiram os conceitos abaixo, exceto:",
               "As afirmações abaixo foram propostas por Dalton, exceto:",
               "Com a teoria de Dalton foi possível afirmar que:"};
    /*
       respostasDalton: respostas para cada questão
     */
	public static final String [][] respostasDalton = {{"Bola maciça, indivisível e indestrutível","Bola maciça e indivisível","Massa pastosa, com carga negativa ","Esfera pesada, pequena e indivisível"},
						    {"Bola de aço","Bola de bilhar","Bola de gude","Bola de passas"},
						    {"A indivisibilidade do átomo", "A reatividade dos compostos","A diversidade da matéria","A quantização da energia"},
						    {"Elementos", "Substâncias", "Íons", "Moléculas"},
						    {"A matéria é formada por átomos indivisíveis","Nas reações químicas ocorre a destruição dos átomos",
						     "Átomos de um mesmo elemento são idênticos em massa e todas as outras propriedades","Os compostos são formados pela combinação de átomos de elementos diferentes em proporções fixas"},
						    {"As reações químicas não passam de reorganizações dos átomos", "A lei da conservação da massa de Lavoisier não pode ser aplicada às reações químicas ",
						     "Em uma reação química a lei da composição definida (Lei de Proust) só pode ser aplicada ao reagente","Em uma reação química, a massa total se conserva devido a um aumento do número total de átomos"}};
    /*
          gabaritoDalton: respostas corretas para cada questão
     */
    public static final int [] gabaritoDalton = {1,2,1,3,2,1};
    /*
        pontuacaoDalton:  níveis de dificuldade
     */
    public static final int [] pontuacaoDalton = {150,150,200,200,250,250};

    /*
        modelo Thomson
     */
    public static final String [] perguntasThomson = {"Para Thomson, o átomo é constituído de:",
                  "Qual o nome do modelo proposto por Thomson?",
                  "Qual a constituição dos raios catódicos são?",
                  "O modelo de Thomson do pudim de passas derrubou a teoria de:",
                  "Qual opção não foi um novo conhecimento sobre o átomo introduzido por Thomson?",
                  "Qual a principal contribuição de Thomson para o modelo atômico?"};

    /**
     * Each of the six rows holds exactly four options, in the order they are offered, and row i
     * answers perguntasThomson[i].
     */
    public static final String[][] respostasThomson = {{"Núcleo e eletrosfera", "Cargas positivas e negativas", "Partículas indivisíveis", "Níveis de energia"},
                {"Pudim de passas", "Bola de bilhar", "Sistema solar", "Massa pastosa"},
                {"Prótons", "Elétrons", "Ânions", "Cátions"},
                {"Rutherford", "Bohr", "Dalton", "Willian Crookes"},
                {"Natureza elétrica da matéria", "Divisibilidade do átomo", "Presença de partículas pequenas e com carga no átomo", "A matéria é constituída por partículas chamadas de átomo"},
                {"Identificação da eletrosfera do átomo", "Identificação da presença dos elétrons no átomo", "Descoberta das camadas eletrônicas", "Determinação da indivisibilidade do átomo"}
    };

    /**
     * Values run from 1 to 4 while each answer row has four options, so they read as option
     * positions counted from one. The first entry, 2, points to "Cargas positivas e negativas" in
     * row 0, and a 0 or a 5 would name no option.
     */
    public static final int [] gabaritoThosom = {2,1,2,3,4,2};
    /**
     * There are two questions per level in rising order, matching the rules dialog in
     * EscolhaQuizActivity: 150 for easy, 200 for medium and 250 for hard. A quiz with every answer
     * right totals 2·150 + 2·200 + 2·250 = 1200 points.
     */
    public static final int [] pontuacaoThomson = {150,150,200,200,250,250};

    /*
        modelo atômico Rutherford
     */
    public static final String[]  perguntasRutherford = {"Qual a divisão do átomo proposta por Rutherford?",
                   "No modelo de Rutherford qual a constituição do núcleo?",
                   "O modelo atômico proposto por Rutherford é semelhante a um (a):",
                   "Que afirmativa não faz parte do modelo de Rutherford",
                   "O que Rutherford observou quando bombardeou uma lamina de ouro com partículas alfa?",
                   "Qual afirmativa não foi feita por Rutherford?"};

    /**
     * This has the same shape as respostasThomson: six rows of four options, with row i answering
     * perguntasRutherford[i].
     */
    public static final String[][] respostasRutherford = {{"Núcleo e eletrosfera", "Cargas positivas e negativas", "Nenhuma, o átomo é indivisível", "Níveis de energia"},
                {"Cargas negativas", "Próton, nêutrons e elétrons", "Prótons e nêutrons", "Eletrosfera"},
                {"Pudim de passas", "Bola de bilhar", "Sistema solar", "Massa pastosa"},
                {"O núcleo é extremamente pequeno em relação ao tamanho do átomo", "A massa do elétron é desprezível", "Os elétrons encontram-se na eletrosfera", "Os neutros não possuem massa"},
                {"A matéria é maciça", "O átomo possui grandes espaços vazios", "Os elétrons possuem carga elétrica negativa", "Os elétrons giram em órbitas ao redor do núcleo"},
                {"A radiação é composta por partículas alfas e partículas betas", "A radiação alfa é atraída pelo polo negativo", "A radiação beta é atraída pelo polo positivo", "A radiação alfa ao passar por um campo elétrico não sofre desvio"}
    };

    /**
     * Positions count from one, as in the Thomson key. Here the last entry, 4, selects "A radiação
     * alfa ao passar por um campo elétrico não sofre desvio" in row 5.
     */
    public static final int [] gabaritoRutherford = {1,3,3,4,2,4};
    /**
     * This follows the same 150/200/250 pattern as the other quizzes. Changing a value here alters
     * only Rutherford scores, while the rules dialog text in EscolhaQuizActivity stays as written.
     */
    public static final int [] pontuacaoRutherford = {150,150,200,200,250,250};

    /*
        modelo atomico de Borh
     */
    public static final String [] perguntasBohr = { "Para Bohr, o átomo é constituído de:",
              "A energia liberada quando o elétron muda de nível energético pode ser observada:",
              "Que afirmativa está errada:",
              "No primeiro nível energético do átomo só é possível haver no máximo:",
              "A distribuição dos elétrons nos níveis de energéticos do átomo é chamada de:",
              "Qual das afirmações abaixo não faz parte do modelo proposto por Bohr?"};

    /**
     * Rows line up with perguntasBohr. The fourth row's options are electron counts written as
     * text, so the key refers to their position, not to the numbers inside them.
     */
    public static final String [][] respostasBohr = {{"Núcleo e eletrosfera", "Cargas positivas e negativas", "Partículas indivisíveis", "Níveis de energia"},
                {"Luz dos fogos de artificio", "Queima do papel", "Derretimento do gelo", "Penetração da radiação numa lamina de ouro"},
                {"Diferentes átomos possuem diferentes quantidades de elétrons", "Os elétrons são distribuídos em níveis crescentes de energia", "Átomos com de elementos diferentes emitem diferentes luminosidade", "Não há limite de elétrons por nível de energia"},
                {"2 elétrons", "6 elétrons", "4 elétrons", "8 elétrons"},
                {"Quantização da energia", "Configuração eletrônica", "Níveis crescentes de energia", "Saltos quânticos"},
                {"Os elétrons giram ao redor do núcleo em órbitas específicas", "Ao receber energia, os elétrons saltam para os níveis de maior energia", "Os elétrons ao retornar ao seu nível energético de origem liberam energia", "A eletrosfera possui 8 níveis de energia"}
    };

    /**
     * Positions count from one, as in the other keys. The fourth question gets 1, which selects "2
     * elétrons", and each entry equal to 4 selects the last option of its row.
     */
    public static final int [] gabaritoBorh = {4,1,4,1,2,4};
    /**
     * This is identical to the other three score tables, and the 1200-point maximum depends on all
     * six values.
     */
    public static final int [] pontuacaoBorh = {150,150,200,200,250,250};



}
